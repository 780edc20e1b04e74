/*
 * Base class for swipe handling on RecyclerView rows. Dragging is disabled, and a left or right
 * swipe goes to the subclass's onSwiped.
 */
package helpers;

import android.content.Context;

import androidx.recyclerview.widget.ItemTouchHelper;
import androidx.recyclerview.widget.RecyclerView;

/**
 * Swipe callback for list rows: a row swiped left or right is handed to onSwiped; rows never move.
 * Keeps the context its dialogs are built on.
 */
public abstract class BaseDialogHelper extends ItemTouchHelper.SimpleCallback {

    public final Context context;

    public BaseDialogHelper(Context context) {
        // 0 means no drag directions; the swipe directions are LEFT and RIGHT combined.
        super(0, ItemTouchHelper.LEFT | ItemTouchHelper.RIGHT);
        this.context = context;
    }

    @Override
    public boolean onMove(RecyclerView recyclerView, RecyclerView.ViewHolder viewHolder, RecyclerView.ViewHolder target) {
        return false;
    }
}

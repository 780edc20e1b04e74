/*
 * Click handler that updates a SelectableAdapter's selectedPosition for one row and refreshes that
 * row.
 */
package dashboard.ui;

import android.view.View;

public class SelectionClickListener implements View.OnClickListener {
    public final SelectableAdapter owner;
    public final int position;
    public final boolean selectable;

    public SelectionClickListener(SelectableAdapter selectableAdapter, boolean selectable, int position) {
        this.owner = selectableAdapter;
        this.selectable = selectable;
        this.position = position;
    }

    @Override // android.view.View.OnClickListener
    public void onClick(View view) {
        SelectableAdapter selectableAdapter = this.owner;
        // A true selectable flag clears the selection to -1; false selects this position.
        selectableAdapter.selectedPosition = this.selectable ? -1 : this.position;
        // Only this row is rebound; a row selected before is not notified here.
        selectableAdapter.notifyItemRangeChanged(this.position, 1);
    }
}

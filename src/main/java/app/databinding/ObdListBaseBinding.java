/*
 * Abstract base binding that keeps a RecyclerView and a plain View as public final fields. The
 * constructor also takes a guideline and an ImageView ahead of them, and ObdListBinding and
 * ObdBackListBinding both supply all four from their mapped slots.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

public abstract class ObdListBaseBinding extends ViewDataBinding {

    public ObdListBaseBinding(Object _bindingComponent, View _root, int _localFieldCount
        , androidx.constraintlayout.widget.Guideline gl1
        , ImageView ivBack
        , RecyclerView rvObdData
        , View view
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.rvObdData = rvObdData;
        this.view = view;
    }
    // views
    @NonNull
    public final RecyclerView rvObdData;
    @NonNull
    public final View view;
}

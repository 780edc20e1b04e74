/*
 * Abstract base binding that stores a RecyclerView and a plain View as public final fields. Both
 * are set once by the constructor, after the ViewDataBinding constructor has run.
 */
package app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

public abstract class ObdDataBaseBinding extends ViewDataBinding {

    public ObdDataBaseBinding(Object _bindingComponent, View _root, int _localFieldCount
        , androidx.constraintlayout.widget.Guideline gl1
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

/*
 * Binds the dashboard list layout: viewIdMap assigns its eight views to slots 1 to 8, mapBindings
 * fills a nine-slot array from the root, and the private constructor casts each slot into the
 * parent's parameters. The dirty flag starts at -1, invalidateAll sets it to 1, and
 * executeBindings clears it without binding anything to views.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.ax.fancydashboard.speedometer.R;

public class DashboardListBinding extends RadioListBinding {
    public static final SparseIntArray viewIdMap;
    public long mDirtyFlags = -1L;

    static {
        viewIdMap = new SparseIntArray();
        viewIdMap.put(R.id.activity_title, 1);
        viewIdMap.put(R.id.rg_selector, 2);
        viewIdMap.put(R.id.rbtn_free, 3);
        viewIdMap.put(R.id.rbtn_featured, 4);
        viewIdMap.put(R.id.rbtn_premium, 5);
        viewIdMap.put(R.id.rbtn_downloads, 6);
        viewIdMap.put(R.id.rv_dashboard, 7);
        viewIdMap.put(R.id.tv_no_dashboards, 8);
    }

    public DashboardListBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 9, null, viewIdMap));
    }

    private DashboardListBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Arguments follow the parent's order, not slot order: the title from slot 1, then
        // downloads 6, featured 4, free 3, premium 5, the radio group 2, the list 7 and the
        // no-dashboards text 8.
        super(bindingComponent, root, 0, (TextView) bindings[1], (RadioButton) bindings[6], (RadioButton) bindings[4], (RadioButton) bindings[3], (RadioButton) bindings[5], (RadioGroup) bindings[2], (RecyclerView) bindings[7], (TextView) bindings[8]);
        ((ConstraintLayout) bindings[0]).setTag(null);
        root.setTag(R.id.dataBinding, this);
        // Marks bindings pending and requests a rebind; hasPendingBindings stays true until
        // executeBindings clears the flag.
        invalidateAll();
    }

    @Override
    public void executeBindings() {
        synchronized (this) {
            this.mDirtyFlags = 0;
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return this.mDirtyFlags != 0;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            this.mDirtyFlags = 1;
        }
        requestRebind();
    }
}

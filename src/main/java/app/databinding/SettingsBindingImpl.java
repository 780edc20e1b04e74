/*
 * Constructs the settings binding from an inflated scroll view. A static table maps each of 22
 * view ids to a slot, mapBindings gathers the views into an array by slot, and the private
 * constructor casts those slots into the base-class parameters. The binding is then stored on the
 * root view and marked for a first refresh. As in the other variable-free bindings, a long of
 * flags guarded by synchronizing on this is the only mutable state: invalidateAll sets it,
 * hasPendingBindings checks it and executeBindings clears it.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.DataBindingComponent;

/**
 * This binding has no variables. The flags only record a requested refresh, and executeBindings() has nothing to
 * write.
 */
public class SettingsBindingImpl extends SettingsBinding {
    /**
     * Slots follow layout order. Slots 1 and 2 are the screen title and description, then each
     * card takes four consecutive slots in the order card, title, divider, description, starting
     * at 3 for privacy policy. For example, feedback's card is 19, so its title is 20, its divider
     * 21 and its description 22.
     */
    public static final SparseIntArray VIEWS_WITH_IDS;
    public long dirtyFlags;

    static {
        VIEWS_WITH_IDS = new SparseIntArray();
        VIEWS_WITH_IDS.put(com.ax.fancydashboard.speedometer.R.id.fragment_title, 1);
        VIEWS_WITH_IDS.put(com.ax.fancydashboard.speedometer.R.id.fragment_description, 2);
        VIEWS_WITH_IDS.put(com.ax.fancydashboard.speedometer.R.id.card_privacy_policy, 3);
        VIEWS_WITH_IDS.put(com.ax.fancydashboard.speedometer.R.id.cpp_title, 4);
        VIEWS_WITH_IDS.put(com.ax.fancydashboard.speedometer.R.id.cpp_divider, 5);
        VIEWS_WITH_IDS.put(com.ax.fancydashboard.speedometer.R.id.cpp_description, 6);
        VIEWS_WITH_IDS.put(com.ax.fancydashboard.speedometer.R.id.card_share_app, 7);
        VIEWS_WITH_IDS.put(com.ax.fancydashboard.speedometer.R.id.csa_title, 8);
        VIEWS_WITH_IDS.put(com.ax.fancydashboard.speedometer.R.id.csa_divider, 9);
        VIEWS_WITH_IDS.put(com.ax.fancydashboard.speedometer.R.id.csa_description, 10);
        VIEWS_WITH_IDS.put(com.ax.fancydashboard.speedometer.R.id.card_rate_us, 11);
        VIEWS_WITH_IDS.put(com.ax.fancydashboard.speedometer.R.id.cru_title, 12);
        VIEWS_WITH_IDS.put(com.ax.fancydashboard.speedometer.R.id.cru_divider, 13);
        VIEWS_WITH_IDS.put(com.ax.fancydashboard.speedometer.R.id.cru_description, 14);
        VIEWS_WITH_IDS.put(com.ax.fancydashboard.speedometer.R.id.card_about_us, 15);
        VIEWS_WITH_IDS.put(com.ax.fancydashboard.speedometer.R.id.cas_title, 16);
        VIEWS_WITH_IDS.put(com.ax.fancydashboard.speedometer.R.id.cas_divider, 17);
        VIEWS_WITH_IDS.put(com.ax.fancydashboard.speedometer.R.id.cas_description, 18);
        VIEWS_WITH_IDS.put(com.ax.fancydashboard.speedometer.R.id.card_feedback, 19);
        VIEWS_WITH_IDS.put(com.ax.fancydashboard.speedometer.R.id.cf_title, 20);
        VIEWS_WITH_IDS.put(com.ax.fancydashboard.speedometer.R.id.cf_divider, 21);
        VIEWS_WITH_IDS.put(com.ax.fancydashboard.speedometer.R.id.cf_description, 22);
    }

    public SettingsBindingImpl(DataBindingComponent bindingComponent, View root) {
        // 23 is the highest slot, 22, plus one. null is passed because no layout is included.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 23, null, VIEWS_WITH_IDS));
    }

    // The layout's views are mapped once and handed to the real constructor.
    private SettingsBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slot 0 is the NestedScrollView root, so the cards start at 3. Each card's arguments come
        // from its own four-slot block; for example, about us uses 15 for the card, 18 for its
        // description, 17 for its divider and 16 for its title.
        super(bindingComponent, root, 0, (CardView) bindings[15], (CardView) bindings[19], (CardView) bindings[3], (CardView) bindings[11], (CardView) bindings[7], (TextView) bindings[18], (View) bindings[17], (TextView) bindings[16], (TextView) bindings[22], (View) bindings[21], (TextView) bindings[20], (TextView) bindings[6], (View) bindings[5], (TextView) bindings[4], (TextView) bindings[14], (View) bindings[13], (TextView) bindings[12], (TextView) bindings[10], (View) bindings[9], (TextView) bindings[8], (TextView) bindings[2], (TextView) bindings[1], null);
        // -1 sets every bit. invalidateAll() below replaces it with 1 before the constructor returns.
        this.dirtyFlags = -1;
        ((NestedScrollView) bindings[0]).setTag(null);
        // Stored under the dataBinding key so the binding can be found again from its root view.
        root.setTag(com.ax.fancydashboard.speedometer.R.id.dataBinding, this);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // From here hasPendingBindings() reports pending work until executeBindings() clears the flags.
            this.dirtyFlags = 1;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.dirtyFlags != 0) {
                return true;
            }
            return false;
        }
    }

    @Override
    public void executeBindings() {
        synchronized (this) {
            this.dirtyFlags = 0;
        }
    }
}

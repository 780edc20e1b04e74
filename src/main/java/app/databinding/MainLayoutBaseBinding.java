/*
 * Abstract base for the main layout binding. It holds the fragment container, the child binding of
 * the included bottom navigation bar and a Switch, each passed in by the subclass constructor.
 */
package app.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.Switch;

import androidx.databinding.ViewDataBinding;

public abstract class MainLayoutBaseBinding extends ViewDataBinding {

    public MainLayoutBaseBinding(Object bindingComponent, View root, int localFieldCount
            , FrameLayout fragmentMain
            , BottomNavigationBarBinding bottomNavBar
            , Button startTrip
            , Switch uiSwitcher
    ) {
        super(bindingComponent, root, localFieldCount);
        this.fragmentMain = fragmentMain;
        this.bottomNavBar = bottomNavBar;
        this.uiSwitcher = uiSwitcher;
    }

    public final FrameLayout fragmentMain;
    /**
     * A child binding rather than a view; MainLayoutBinding forwards invalidation and binding
     * passes to it.
     */
    public final BottomNavigationBarBinding bottomNavBar;
    public final Switch uiSwitcher;

}

package ui.drawer;

import android.view.View;
import android.view.WindowInsets;

import androidx.drawerlayout.widget.DrawerLayout;

public class DrawerInsetsListener implements View.OnApplyWindowInsetsListener {

    @Override
    public WindowInsets onApplyWindowInsets(View v, WindowInsets insets) {
        DrawerLayout inst = (DrawerLayout) v;
        boolean topInset = insets.getSystemWindowInsetTop() > 0;
        inst.D = insets;
        inst.E = topInset;
        // Skip drawing unless there is a top inset or a background.
        boolean willNotDraw = !(topInset || inst.getBackground() != null);
        inst.setWillNotDraw(willNotDraw);
        // Layout must run again so the new insets take effect.
        inst.requestLayout();
        // Consuming the insets stops them from reaching child views.
        return insets.consumeSystemWindowInsets();
    }

    public DrawerInsetsListener(DrawerLayout layout) {}
} // DrawerInsetsListener

/*
 * Applies window insets to a DrawerLayout. It stores the insets and draws a status-bar background
 * only when the top inset is positive. It then consumes the system insets so they go no further.
 * The view passed in must be a DrawerLayout.
 */
package ui.drawer;

import android.view.View;
import android.view.WindowInsets;

import androidx.drawerlayout.widget.DrawerLayout;

public class DrawerInsetsListener implements View.OnApplyWindowInsetsListener {

    @Override
    public WindowInsets onApplyWindowInsets(View v, WindowInsets insets) {
        DrawerLayout drawer = (DrawerLayout) v;
        boolean topInset = insets.getSystemWindowInsetTop() > 0;
        drawer.mLastInsets = insets;
        drawer.mDrawStatusBarBackground = topInset;
        // Skip drawing unless there is a top inset or a background.
        boolean willNotDraw = !(topInset || drawer.getBackground() != null);
        drawer.setWillNotDraw(willNotDraw);
        // A layout pass is requested so that children are placed using the new insets.
        drawer.requestLayout();
        return insets.consumeSystemWindowInsets();
    }

    public DrawerInsetsListener(DrawerLayout layout) {}
} // DrawerInsetsListener

/*
 * Lets a ViewPager hand the same window insets to every child and report back, side by side, the
 * smallest system window inset any child left unconsumed.
 */
package pager;

import android.graphics.Rect;
import android.view.View;

import androidx.core.view.OnApplyWindowInsetsListener;
import androidx.core.view.ViewCompat;
import androidx.core.view.WindowInsetsCompat;
import androidx.viewpager.widget.ViewPager;

public class PagerInsetsListener implements OnApplyWindowInsetsListener {

    public final ViewPager pager;
    /**
     * This scratch rect is reused on every dispatch, so it is only valid during a call to
     * onApplyWindowInsets().
     */
    public final Rect insets;

    public PagerInsetsListener(ViewPager pager) {
        this.pager = pager;
        insets = new Rect();
    }

    @Override
    public WindowInsetsCompat onApplyWindowInsets(View view, WindowInsetsCompat windowInsets) {
        // The pager's own view handling runs first, and the children are dispatched only what it
        // leaves.
        WindowInsetsCompat innerInsets = ViewCompat.onApplyWindowInsets(view, windowInsets);
        // When isConsumed() is true, the insets from ViewCompat.onApplyWindowInsets are returned
        // as they are and no child is consulted.
        if (innerInsets.isConsumed()) {
            return innerInsets;
        }

        // Seeding the rect with the incoming insets means each side can only shrink in the loop;
        // with no children the values come back unchanged.
        insets.left = innerInsets.getSystemWindowInsetLeft();
        insets.top = innerInsets.getSystemWindowInsetTop();
        insets.right = innerInsets.getSystemWindowInsetRight();
        insets.bottom = innerInsets.getSystemWindowInsetBottom();

        int count = pager.getChildCount();

        for (int i = 0; i < count; i++) {
            // Each child receives innerInsets itself, not what an earlier sibling returned, so
            // siblings do not affect one another's input.
            WindowInsetsCompat childInsets = ViewCompat.dispatchApplyWindowInsets(pager.getChildAt(i), innerInsets);
            // Example: with an incoming top of 48 and children returning top 0 and top 48, the top
            // ends at 0.
            insets.left = Math.min(childInsets.getSystemWindowInsetLeft(), insets.left);
            insets.top = Math.min(childInsets.getSystemWindowInsetTop(), insets.top);
            insets.right = Math.min(childInsets.getSystemWindowInsetRight(), insets.right);
            insets.bottom = Math.min(childInsets.getSystemWindowInsetBottom(), insets.bottom);
        }

        return innerInsets.replaceSystemWindowInsets(insets.left, insets.top, insets.right, insets.bottom);
    }
}

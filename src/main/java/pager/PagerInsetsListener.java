package pager;

import android.graphics.Rect;
import android.view.View;

import androidx.viewpager.widget.ViewPager;

import n0.m0_2;
import n0.q_2;
import n0.y;

public class PagerInsetsListener implements q_2 {

    public final ViewPager pager;
    /**
     * This scratch rect is reused on every dispatch, so it is only valid during a call to a().
     */
    public final Rect insets;

    public PagerInsetsListener(ViewPager pager) {
        this.pager = pager;
        insets = new Rect();
    }

    @Override
    public m0_2 a(View view, m0_2 windowInsets) {
        m0_2 innerInsets = y.q(view, windowInsets);
        // When h() is true, the insets from y.q are returned as they are and no child is
        // consulted.
        if (innerInsets.h()) {
            return innerInsets;
        }

        insets.left = innerInsets.d();
        insets.top = innerInsets.f();
        insets.right = innerInsets.e();
        insets.bottom = innerInsets.c();

        // Each side ends up as the smallest value that any child reports. It starts from the
        // pager's own values, so with no children those values are applied unchanged.
        int count = pager.getChildCount();

        for (int i = 0; i < count; i++) {
            m0_2 childInsets = y.e(pager.getChildAt(i), innerInsets);
            insets.left = Math.min(childInsets.d(), insets.left);
            insets.top = Math.min(childInsets.f(), insets.top);
            insets.right = Math.min(childInsets.e(), insets.right);
            insets.bottom = Math.min(childInsets.c(), insets.bottom);
        }

        return innerInsets.i(insets.left, insets.top, insets.right, insets.bottom);
    }
}

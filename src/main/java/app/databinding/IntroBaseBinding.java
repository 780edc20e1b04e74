/*
 * Holds final references to three ImageViews, two TextViews and a ViewPager. Each field is set
 * once by the constructor, after ViewDataBinding's constructor has run. A subclass such as
 * IntroSlideBinding locates the views and passes them in.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager.widget.ViewPager;

public abstract class IntroBaseBinding extends ViewDataBinding {
    @NonNull
    public final ImageView dot1;
    @NonNull
    public final ImageView dot2;
    @NonNull
    public final ImageView dot3;
    @NonNull
    public final TextView nextText;
    @NonNull
    public final TextView skipText;
    @NonNull
    public final ViewPager viewPager;

    public IntroBaseBinding(Object _bindingComponent, View _root, int _localFieldCount
        , ImageView dot1
        , ImageView dot2
        , ImageView dot3
        , TextView nextText
        , TextView skipText
        , ViewPager viewPager
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.dot1 = dot1;
        this.dot2 = dot2;
        this.dot3 = dot3;
        this.nextText = nextText;
        this.skipText = skipText;
        this.viewPager = viewPager;
    }

}

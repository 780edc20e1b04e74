/*
 * Abstract binding base for a screen with GPS, OBD and back images, an ad view and a background
 * view. The constructor forwards its first three arguments to ViewDataBinding and keeps five views
 * in fields; gl, view and lable are accepted but not stored.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.ViewDataBinding;

public abstract class ImageNavBinding extends ViewDataBinding {

    public final View adView;
    public final ImageView ivGps;
    public final ImageView ivBack;
    public final ImageView ivObd;
    public final View viewBackground;

    public ImageNavBinding(Object _bindingComponent, View _root, int _localFieldCount, View adView, Guideline gl, ImageView ivGps, ImageView ivBack, TextView view
            , TextView lable, ImageView ivObd, View viewBackground) {
        super(_bindingComponent, _root, _localFieldCount);

        this.adView = adView;
        this.ivGps = ivGps;
        this.ivBack = ivBack;
        this.ivObd = ivObd;
        this.viewBackground = viewBackground;
    }
}

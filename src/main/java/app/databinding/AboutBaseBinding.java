/*
 * Base binding for the about screen, exposing its back image and about text as final fields.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

public abstract class AboutBaseBinding extends ViewDataBinding {
    public final ImageView backImage;
    public final TextView aboutText;

    /**
     * appNameText is accepted but never stored, so the app name view has no field here.
     */
    public AboutBaseBinding(Object _bindingComponent, View _root, int _localFieldCount, ImageView backImage, TextView aboutText, TextView appNameText) {
        super(_bindingComponent, _root, _localFieldCount);
        this.backImage = backImage;
        this.aboutText = aboutText;
    }
}

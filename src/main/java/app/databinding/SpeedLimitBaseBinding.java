/*
 * Base binding for the speed limit screen, exposing as final fields the input field, the units
 * group with its kmph and mph buttons, the set button, back image, skip text, ad container and a
 * separate root view.
 */
package app.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.ViewDataBinding;

public abstract class SpeedLimitBaseBinding extends ViewDataBinding {
    public final FrameLayout adContainer;
    public final EditText speedLimitInput;
    public final ImageView backImage;
    public final TextView skipText;
    public final RadioButton kmphUnitButton;
    public final RadioButton mphUnitButton;
    public final RadioGroup unitsGroup;
    public final Button setButton;
    /**
     * Set from the last constructor argument, not from _root, so it may differ from the binding
     * root.
     */
    public final View rootView;

    /**
     * Four arguments (speedLimitWrapper, gl, linearLayout and textView10) are accepted but not
     * stored, so subclasses may pass null for any of them.
     */
    public SpeedLimitBaseBinding(Object _bindingComponent, View _root, int _localFieldCount, FrameLayout adContainer, EditText speedLimitInput, LinearLayout speedLimitWrapper, Guideline gl, ImageView backImage, TextView skipText, RadioButton kmphUnitButton, LinearLayout linearLayout, RadioButton mphUnitButton, RadioGroup unitsGroup, Button setButton, TextView textView10, View rootView) {
        super(_bindingComponent, _root, _localFieldCount);
        this.adContainer = adContainer;
        this.speedLimitInput = speedLimitInput;
        this.backImage = backImage;
        this.skipText = skipText;
        this.kmphUnitButton = kmphUnitButton;
        this.mphUnitButton = mphUnitButton;
        this.unitsGroup = unitsGroup;
        this.setButton = setButton;
        this.rootView = rootView;
    }
}

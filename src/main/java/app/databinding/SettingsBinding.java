/*
 * Holds references to the settings screen's five option cards (about us, feedback, privacy policy,
 * rate us, share app), the divider view belonging to each card, and a content frame. A subclass
 * locates these views and hands them to the constructor, which assigns them to public final fields
 * for callers to use directly.
 */
package app.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.databinding.ViewDataBinding;

public abstract class SettingsBinding extends ViewDataBinding {
    public final CardView cardAboutUs;
    public final CardView cardFeedback;
    public final CardView cardPrivacyPolicy;
    public final CardView cardRateUs;
    public final CardView cardShareApp;
    public final View casDivider;
    public final FrameLayout contentFrame;
    public final View cfDivider;
    public final View cppDivider;
    public final View cruDivider;
    public final View csaDivider;

    /**
     * Each card's text arguments come in the order description, divider, title, and the cards'
     * groups run cas, cf, cpp, cru, csa. contentFrame comes last. The subclass's casts must line
     * up with these positions.
     */
    public SettingsBinding(Object bindingComponent, View root, int localFieldCount, CardView cardAboutUs, CardView cardFeedback, CardView cardPrivacyPolicy, CardView cardRateUs, CardView cardShareApp, TextView casDescription, View casDivider, TextView casTitle, TextView cfDescription, View cfDivider, TextView cfTitle, TextView cppDescription, View cppDivider, TextView cppTitle, TextView cruDescription, View cruDivider, TextView cruTitle, TextView csaDescription, View csaDivider, TextView csaTitle, TextView fragmentDescription, TextView fragmentTitle, FrameLayout contentFrame) {
        super(bindingComponent, root, localFieldCount);
        this.cardAboutUs = cardAboutUs;
        this.cardFeedback = cardFeedback;
        this.cardPrivacyPolicy = cardPrivacyPolicy;
        this.cardRateUs = cardRateUs;
        this.cardShareApp = cardShareApp;
        this.casDivider = casDivider;
        this.cfDivider = cfDivider;
        this.cppDivider = cppDivider;
        this.cruDivider = cruDivider;
        this.csaDivider = csaDivider;
        this.contentFrame = contentFrame;
    }
}

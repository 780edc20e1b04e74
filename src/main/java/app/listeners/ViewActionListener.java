/*
 * Dispatches a click to one of eight behaviours, selected by an action code given with an untyped
 * target that each branch casts to the class its code expects. Codes 0, 1 and 4 open a screen,
 * swap in a fragment or go back. Code 2 pages through onboarding, code 3 flips the DashboardSweep
 * preference and its check icon, code 5 chooses between a rate prompt and returning home, and code
 * 6 opens the ads consent form. The default branch switches password masking on a TextInputLayout
 * on or off.
 */
package app.listeners;

import android.content.Intent;
import android.text.method.PasswordTransformationMethod;
import android.view.View;
import android.widget.EditText;

import com.ax.fancydashboard.speedometer.R;
import com.ax.fancydashboard.speedometer.activities.DashboardsActivity;
import com.ax.fancydashboard.speedometer.activities.HomeActivity;
import com.ax.fancydashboard.speedometer.activities.MainActivity;
import com.ax.fancydashboard.speedometer.activities.OnboardingActivity;
import com.ax.fancydashboard.speedometer.activities.PremiumActivity;
import com.ax.fancydashboard.speedometer.activities.SettingsActivity;
import com.ax.fancydashboard.speedometer.activities.SourceSelectionActivity;
import com.ax.fancydashboard.speedometer.activities.TripSummaryActivity;

import ads.AdsConsentHelper;
import analytics.Analytics;
import ui.dashboard.NavigationFragment;
import ui.dashboard.TripHistoryFragment;
import com.google.android.material.textfield.TextInputLayout;
import java.util.Objects;
import prefs.AppPreferences;
import prefs.PrefKeys;

public final class ViewActionListener implements View.OnClickListener {
    /**
     * Values 0 to 6 select explicit cases; any other value requires a TextInputLayout target.
     */
    public final int action;
    public final Object target;

    public ViewActionListener(Object target, int action) {
        this.action = action;
        this.target=target;
    }

    @Override
    public final void onClick(View view) {
        switch (this.action) {
            case 0:
                HomeActivity homeActivity = (HomeActivity) this.target;
                Objects.requireNonNull(homeActivity);
                homeActivity.startActivity(new Intent(homeActivity, PremiumActivity.class));
                Analytics.getInstance().logEvent("Premium_Clicked", "HomeActivity");
                return;
            case 1:
                MainActivity mainActivity = (MainActivity) this.target;
                Objects.requireNonNull(mainActivity);
                // Each click loads a new TripHistoryFragment instance into MainActivity.
                mainActivity.loadFragment(new TripHistoryFragment());
                return;
            case 2:
                OnboardingActivity onboardingActivity = (OnboardingActivity) this.target;
                // Page index 2 is treated as the last page. There, Next opens DashboardsActivity,
                // stores false under ONBOARDING_SHOWN, finishes onboarding and logs the event; on
                // earlier pages it advances the ViewPager by one page.
                int page = onboardingActivity.currentPage;
                if (page == 2) {
                    onboardingActivity.startActivity(new Intent(onboardingActivity, DashboardsActivity.class));
                    AppPreferences.getInstance().putBoolean(PrefKeys.ONBOARDING_SHOWN, false);
                    onboardingActivity.finish();
                    Analytics.getInstance().logEvent("OnBoardingActivity_Next", "OnBoardingActivity");
                    return;
                }
                onboardingActivity.binding.viewPager.setCurrentItem(page + 1);
                return;
            case 3:
                SettingsActivity settingsActivity = (SettingsActivity) this.target;
                Objects.requireNonNull(settingsActivity);
                // DashboardSweep defaults to true, so the first click turns it off and shows the
                // unchecked icon. Each later click flips the value and swaps the icon to match.
                if (AppPreferences.getInstance().preferences.getBoolean("DashboardSweep", true)) {
                    AppPreferences.getInstance().preferences.edit().putBoolean("DashboardSweep", false).apply();
                    settingsActivity.binding.leadingIconB.setImageDrawable(settingsActivity.getResources().getDrawable(R.drawable.unckecked));
                    return;
                }
                AppPreferences.getInstance().preferences.edit().putBoolean("DashboardSweep", true).apply();
                settingsActivity.binding.leadingIconB.setImageDrawable(settingsActivity.getResources().getDrawable(R.drawable.check));
                return;
            case 4:
                SourceSelectionActivity sourceSelectionActivity = (SourceSelectionActivity) this.target;
                sourceSelectionActivity.onBackPressed();
                return;
            case 5:
                TripSummaryActivity tripSummaryActivity = (TripSummaryActivity) this.target;
                Objects.requireNonNull(tripSummaryActivity);
                Analytics.getInstance().logEvent("TripsSummaryActivity_Back_Button", "TripsSummaryActivity");
                // AppCounter defaults to 0. The rate popup replaces navigation when the counter
                // modulo 4 equals 2, for example at 2, 6 or 10; otherwise HomeActivity is opened
                // and this screen finishes.
                if (AppPreferences.getInstance().preferences.getInt("AppCounter", 0) % 4 == 2) {
                    tripSummaryActivity.showRateUsPopup();
                    return;
                }
                tripSummaryActivity.startActivity(new Intent(tripSummaryActivity, HomeActivity.class));
                tripSummaryActivity.finish();
                return;
            case 6:
                // Passes the fragment's context field to the consent helper.
                AdsConsentHelper.showConsentForm(((NavigationFragment) this.target).context);
                return;
            // Any action other than 0 to 6 toggles password masking on a TextInputLayout. A
            // null editText makes the click do nothing.
            default:
                TextInputLayout holder = (TextInputLayout)this.target;
                if(holder.getEditText() != null){
                    // The cursor position is saved so it can be put back after the transformation
                    // method changes.
                    int selectionEnd = holder.getEditText().getSelectionEnd();
                    EditText editText = holder.getEditText();
                    boolean passwordHidden = false;

                    // Masking counts as on only when the current method is a
                    // PasswordTransformationMethod; null or any other method counts as visible
                    // text.
                    if (editText != null
                            && editText.getTransformationMethod() instanceof PasswordTransformationMethod) {
                        passwordHidden = true;
                    }

                    // Setting null shows the text plainly, while the shared
                    // PasswordTransformationMethod instance masks it.
                    holder.getEditText().setTransformationMethod(passwordHidden
                            ? null : PasswordTransformationMethod.getInstance());

                    // getSelectionEnd returns -1 when there is no cursor, so the position is
                    // restored only when it is valid.
                    if (selectionEnd >= 0) {
                        holder.getEditText().setSelection(selectionEnd);
                    }

                    // Updates the end icon's drawable state so it matches the new masking.
                    holder.refreshEndIconDrawableState();
                }
        }
    }
}

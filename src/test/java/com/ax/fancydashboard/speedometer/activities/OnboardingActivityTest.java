/*
 * Tests the three-page onboarding pager: Next moves one page at a time and, on the last page,
 * opens DashboardsActivity and finishes; Skip does the same at once. nextStarted pops the oldest
 * intent the application has started, or returns null if there is none.
 */
package com.ax.fancydashboard.speedometer.activities;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class OnboardingActivityTest {

    private Intent nextStarted() {
        return shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
    }

    @Test
    public void nextMovesPageByPageAndOnTheLastOpensDashboards() {
        OnboardingActivity activity = Robolectric.buildActivity(OnboardingActivity.class).setup().get();
        assertEquals(3, activity.binding.viewPager.getAdapter().getCount());

        // Pages 1 and 2 are reached by two Next taps from page 0, and neither tap may start an
        // activity.
        for (int page = 1; page <= 2; page++) {
            activity.binding.nextText.performClick();
            shadowOf(Looper.getMainLooper()).idle();
            assertEquals(page, activity.binding.viewPager.getCurrentItem());
            assertNull(nextStarted());
        }
        // A third tap, on page 2, the last, leaves onboarding.
        activity.binding.nextText.performClick();
        shadowOf(Looper.getMainLooper()).idle();

        assertEquals(DashboardsActivity.class.getName(), nextStarted().getComponent().getClassName());
        assertTrue(activity.isFinishing());
    }

    @Test
    public void skipOpensDashboardsAtOnce() {
        OnboardingActivity activity = Robolectric.buildActivity(OnboardingActivity.class).setup().get();

        activity.binding.skipText.performClick();
        shadowOf(Looper.getMainLooper()).idle();

        assertEquals(DashboardsActivity.class.getName(), nextStarted().getComponent().getClassName());
        assertTrue(activity.isFinishing());
    }
}

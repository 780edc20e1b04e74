/*
 * Tests the splash screens: StartActivity launched the way the launcher does, and SplashActivity
 * opened directly. Each test waits two seconds of looper time for the splash's delayed start of
 * the next screen, then reads which activity was started. A first run leads to onboarding; after
 * onboarding has been skipped, the same launch leads to HomeActivity.
 */
package com.ax.fancydashboard.speedometer.activities;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.os.Looper;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.time.Duration;

@RunWith(RobolectricTestRunner.class)
public class StartActivityTest {

    // Launches the splash as the launcher does and returns the screen it opens after 2 s
    private String screenAfterSplash() {
        Application app = RuntimeEnvironment.getApplication();
        Intent launcher = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER)
                .setClassName(app, StartActivity.class.getName());
        Robolectric.buildActivity(StartActivity.class, launcher).setup();
        // Two seconds of looper time let the splash's delayed navigation run.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        return shadowOf(app).getNextStartedActivity().getComponent().getClassName();
    }

    // A first run opens onboarding; once it was skipped, Home
    @Test
    public void firstRunOpensOnboardingThenHome() {
        assertEquals(OnboardingActivity.class.getName(), screenAfterSplash());
        // Skipping onboarding here is what must change the splash's next screen on the second
        // launch.
        OnboardingActivity onboarding = Robolectric.buildActivity(OnboardingActivity.class).setup().get();
        onboarding.binding.skipText.performClick();
        shadowOf(Looper.getMainLooper()).idle();
        // Drops the intent the skip started, so the next splash read sees only its own start.
        shadowOf(RuntimeEnvironment.getApplication()).clearNextStartedActivities();

        assertEquals(HomeActivity.class.getName(), screenAfterSplash());
    }

    // The older splash, opened by an explicit intent, shows its image and opens onboarding on a first run
    @Test
    public void olderSplashOpensOnboardingOnFirstRun() throws InterruptedException {
        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
        // (Glide decodes on its own threads)
        for (int i = 0; i < 500 && splash.binding.icon.getDrawable() == null; i++) {
            Thread.sleep(10);
            shadowOf(Looper.getMainLooper()).idle();
        }
        assertNotNull(splash.binding.icon.getDrawable());
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        assertEquals(OnboardingActivity.class.getName(),
                shadowOf(splash).getNextStartedActivity().getComponent().getClassName());
        assertTrue(splash.isFinishing());
    }
}

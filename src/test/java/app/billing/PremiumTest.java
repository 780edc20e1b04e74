/*
 * Robolectric tests of the premium purchase flow, driven through static test hooks on
 * BillingClient that seed products, record purchases and cancel flows. They check that
 * PremiumActivity shows the three prices, that buying the weekly plan stores premium and starts
 * StartActivity, that a cancelled flow stores false and stays on screen, and that an owned
 * subscription restores premium when the Application starts.
 */
package app.billing;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.os.Looper;

import com.android.billingclient.api.BillingClient;
import com.android.billingclient.api.ProductDetails;
import com.android.billingclient.api.Purchase;
import com.ax.fancydashboard.speedometer.activities.PremiumActivity;
import com.ax.fancydashboard.speedometer.activities.StartActivity;
import com.ax.fancydashboard.speedometer.utilities.FancyDashboards;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.Arrays;
import java.util.Collections;

import prefs.AppPreferences;
import prefs.PrefKeys;

@RunWith(RobolectricTestRunner.class)
public class PremiumTest {
    private static final String WEEK = "android.ax.fancydashboard.subscribe.week";

    /**
     * Builds one offer with a single pricing phase, so the product's displayed price is exactly
     * the given price.
     */
    private static ProductDetails product(String id, String price) {
        ProductDetails details = new ProductDetails(id, id);
        details.offers.add(new ProductDetails.SubscriptionOfferDetails("offer-" + id,
                Collections.singletonList(new ProductDetails.PricingPhase(price))));
        return details;
    }

    /**
     * Seeds three products, opens the store, builds the activity, then idles the main looper so
     * queued billing callbacks run before any assertion.
     */
    private PremiumActivity openPremium() {
        BillingClient.setProductsForTest(Arrays.asList(product(WEEK, "$1.99"),
                product("android.ax.fancydashboard.subscribe.month", "$4.99"),
                product("android.ax.fancydashboard.subscribe.three.month", "$9.99")));
        BillingClient.openStoreForTest();
        PremiumActivity activity = Robolectric.buildActivity(PremiumActivity.class).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        return activity;
    }

    private static Purchase purchase(String id) throws Exception {
        // An unacknowledged purchase of one product, parsed from purchase JSON.
        return new Purchase("{\"productIds\":[\"" + id + "\"],\"purchaseToken\":\"token\",\"purchaseTime\":1,\"acknowledged\":false}");
    }

    /**
     * BillingClient's test state is static, so it is reset after each test to keep the tests
     * independent.
     */
    @After
    public void reset() {
        BillingClient.resetForTest();
    }

    @Test
    public void pricesShowAndAPurchaseThroughTheFlowSetsPremium() throws Exception {
        assertFalse(AppPreferences.getInstance().getBoolean(PrefKeys.PREMIUM_KEY, false));
        PremiumActivity activity = openPremium();
        // Each price carries its period: weekly in textThree, monthly in textTwo, three-monthly in
        // textFour.
        assertEquals("$1.99/Week", activity.binding.textThree.getText().toString());
        assertEquals("$4.99/Month", activity.binding.textTwo.getText().toString());
        assertEquals("$9.99/3 Months", activity.binding.textFour.getText().toString());

        // thirdLayout starts the flow for the weekly product, as the launched list confirms.
        activity.binding.thirdLayout.performClick();
        assertEquals(Collections.singletonList(WEEK), BillingClient.launchedForTest);
        // Recording the purchase and then idling the looper delivers the purchase result to the
        // activity.
        BillingClient.recordPurchaseForTest(purchase(WEEK));
        shadowOf(Looper.getMainLooper()).idle();

        assertTrue(AppPreferences.getInstance().getBoolean(PrefKeys.PREMIUM_KEY, false));
        // The next started activity shows that the screen moved on to StartActivity.
        Intent next = shadowOf((Application) RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(StartActivity.class.getName(), next.getComponent().getClassName());
    }

    // A cancelled flow records "not purchased" and stays on the premium screen
    @Test
    public void aCancelledFlowRecordsNoPurchase() {
        PremiumActivity activity = openPremium();
        activity.binding.firstLayout.performClick();
        BillingClient.cancelFlowForTest();
        // contains proves that a value was written, and the true default in the next check proves
        // that the value is false.
        assertTrue(AppPreferences.getInstance().preferences.contains(PrefKeys.PURCHASED));
        assertFalse(AppPreferences.getInstance().getBoolean(PrefKeys.PREMIUM_KEY, true));
        // No activity was started and the screen is not finishing, so the user stays on the
        // premium screen.
        assertNull(shadowOf((Application) RuntimeEnvironment.getApplication()).getNextStartedActivity());
        assertFalse(activity.isFinishing());
    }

    @Test
    public void anOwnedSubscriptionRestoresPremiumAtStartUp() throws Exception {
        // The purchase is recorded before start-up runs, so the start-up billing query already
        // sees the subscription.
        BillingClient.setProductsForTest(Collections.singletonList(product(WEEK, "$1.99")));
        BillingClient.recordPurchaseForTest(purchase(WEEK));
        ((FancyDashboards) RuntimeEnvironment.getApplication()).onCreate();
        // After the Application's onCreate runs again, start-up must have set the flag to true.
        assertTrue(AppPreferences.getInstance().getBoolean(PrefKeys.PREMIUM_KEY, false));
    }
}

/*
 * Receives the result of a billing price query and fills in the subscription price labels of a
 * PremiumActivity. Only onPricesLoaded does any work. Every failure and disconnect callback has an
 * empty body, so in those cases the labels stay as they were.
 */
package app.listeners;

import com.ax.fancydashboard.speedometer.activities.PremiumActivity;

import java.util.List;

import analytics.Analytics;
import callbacks.PriceListener;
import model.AppSettings;

public class PremiumPricesListener implements PriceListener {


    public final PremiumActivity activity;
    public PremiumPricesListener( PremiumActivity activity) {
        this.activity = activity;

    }


    @Override
    public void onFeatureNotSupported() {

    }

    @Override
    public void onBillingDisconnected() {

    }

    @Override
    public void onError() {

    }

    @Override
    public void onServiceDisconnected() {

    }

    @Override
    public void onServiceUnavailable() {

    }

    @Override
    public void onBillingUnavailable() {

    }

    @Override
    public void onItemUnavailable() {

    }

    @Override
    public void onDeveloperError() {

    }

    @Override
    public void onPricesLoaded(List<AppSettings> prices) {
        // The product list and the views are changed inside runOnUiThread, so they are touched on
        // the main thread whatever thread delivers the prices.
        activity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                // The whole list is kept on the activity, including products that match none of
                // the cases below.
                activity.products=prices;
                String productId;
                for (AppSettings p : prices) {
                    productId= p.productId;
                    // Products are matched by exact id, and an id outside these three is skipped
                    // with no log and no label. Each matching case also logs a load event named
                    // with the activity's tag plus a suffix.
                    switch (productId) {
                        case "android.ax.fancydashboard.subscribe.week"://WEEKLY
                            Analytics.getInstance().logEvent("load", activity.tag+"weekly");
                            activity.binding.textOne.setText(p.priceDetails.formattedPrice+ "/week after 3-days Free Trial");
                            activity.binding.textThree.setText(p.priceDetails.formattedPrice + "/Week");
                            break;

                        case "android.ax.fancydashboard.subscribe.three.month"://3-MONTHS
                            Analytics.getInstance().logEvent("load", activity.tag+"yearly");
                            activity.binding.textFour.setText(p.priceDetails.formattedPrice + "/3 Months");
                            break;

                        case "android.ax.fancydashboard.subscribe.month"://MONTHLY
                            Analytics.getInstance().logEvent("load", activity.tag+"monthly");
                            activity.binding.textTwo.setText(p.priceDetails.formattedPrice + "/Month");
                            break;
                    }


                }
            }
        });
    }
}

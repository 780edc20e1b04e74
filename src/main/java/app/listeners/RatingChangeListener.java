package app.listeners;

import android.app.Dialog;
import android.content.Context;
import android.widget.RatingBar;
import android.widget.Toast;

import com.ax.fancydashboard.speedometer.activities.TripSummaryActivity;

public class RatingChangeListener implements RatingBar.OnRatingBarChangeListener {

    public final TripSummaryActivity activity;
    public final Dialog dialog;

    public RatingChangeListener(TripSummaryActivity activity, Dialog dialog) {
        this.activity = activity;
        this.dialog = dialog;
    }

    /**
     * Shows a thank-you for low ratings and asks for a Play Store review for high ones.
     */
    @Override
    public void onRatingChanged(RatingBar ratingBar, float rating, boolean fromUser) {
        // Rounds half up, so 3.5 counts as 4 and 2.5 as 3. A rating that rounds to 0 matches no
        // case and leaves the dialog open.
        rating = Math.round(ratingBar.getRating());

        switch (((int) rating)) {
            case 1:
            case 2:
            case 3:
                Toast.makeText(activity, "Thanks for your feedback", Toast.LENGTH_SHORT).show();
                dialog.dismiss();
                break;

            case 4:
            case 5: {
                dialog.dismiss();
                // Requests the in-app review flow from the Play Store
                Context applicationContext = activity.getApplicationContext();
                // Falls back to the activity when no application context is available.
                Context context = applicationContext == null ? activity : applicationContext;
                o9.e reviewManager = new o9.e(new o9.h_2(context));
                o9.h_2 reviewService = reviewManager.a;
                l6.e logger = o9.h_2.c;
                logger.d("requestInAppReview (%s)", reviewService.b);
                r9.n_2 request;
                // Without a connection to the review service, the request fails at once with code
                // -1. The listener below is still attached and receives the failure.
                if (reviewService.a == null) {
                    logger.b("Play Store app is either not installed or not the official version");
                    o9.a_2 error = new o9.a_2(-1);
                    request = new r9.n_2<>();
                    request.d(error);
                } else {
                    r9.j_2 completion = new r9.j_2();
                    reviewService.a.b(new o9.f_2(reviewService, completion, completion), completion);
                    request = completion.a;
                }
                // Attached on both paths, so the outcome is always handled in the same place.
                request.a(new ReviewRequestListener(activity, reviewManager));
                break;
            }
        }
    }
}

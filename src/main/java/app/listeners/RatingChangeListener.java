/*
 * Reacts to a feedback rating in a dialog. A rounded rating of 1 to 3 thanks the user and closes
 * the dialog. A rating of 4 or 5 closes the dialog and asks the Play in-app review API for a
 * review flow, passing the request's completion to ReviewRequestListener with the same activity
 * and manager. Any other rounded value, such as 0, leaves the dialog open.
 */
package app.listeners;

import android.app.Dialog;
import android.content.Context;
import android.widget.RatingBar;
import android.widget.Toast;

import com.ax.fancydashboard.speedometer.activities.TripSummaryActivity;
import com.google.android.gms.tasks.Task;
import com.google.android.play.core.review.ReviewInfo;
import com.google.android.play.core.review.ReviewManager;
import com.google.android.play.core.review.ReviewManagerFactory;

public class RatingChangeListener implements RatingBar.OnRatingBarChangeListener {

    public final TripSummaryActivity activity;
    public final Dialog dialog;

    public RatingChangeListener(TripSummaryActivity activity, Dialog dialog) {
        this.activity = activity;
        this.dialog = dialog;
    }

    @Override
    public void onRatingChanged(RatingBar ratingBar, float rating, boolean fromUser) {
        // The incoming rating is discarded and re-read from the bar, then rounded half up. For
        // example, 3.5 becomes 4 and takes the review path, while 2.4 becomes 2.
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
                // Falls back to the activity itself if no application context is available.
                Context context = applicationContext == null ? activity : applicationContext;
                ReviewManager reviewManager = ReviewManagerFactory.create(context);
                Task<ReviewInfo> request = reviewManager.requestReviewFlow();
                // The review flow is requested asynchronously. Launching it is left to
                // ReviewRequestListener once the request completes.
                request.addOnCompleteListener(new ReviewRequestListener(activity, reviewManager));
                break;
            }
        }
    }
}

/*
 * Handles the result of a review-info request. On success, it launches the in-app review flow on
 * the trip summary activity and attaches a ReviewCompleteListener, which thanks the user when the
 * flow ends.
 */
package app.listeners;

import com.ax.fancydashboard.speedometer.activities.TripSummaryActivity;
import com.google.android.play.core.review.ReviewInfo;

import com.google.android.play.core.review.ReviewManager;
import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;

public class ReviewRequestListener implements OnCompleteListener<ReviewInfo> {
    public final TripSummaryActivity activity;
    public final ReviewManager reviewManager;

    @Override
    public void onComplete(Task<ReviewInfo> request) {
        // A failed request is ignored, so no review flow starts and no toast is shown.
        if (request.isSuccessful()) {
            ReviewInfo reviewInfo = request.getResult();
            Task<Void> reviewFlow = reviewManager.launchReviewFlow(activity, reviewInfo);
            // Passing this lets the completion listener reach the activity for its toast.
            reviewFlow.addOnCompleteListener(new ReviewCompleteListener(this));
        }
    }

    public ReviewRequestListener(TripSummaryActivity activity, ReviewManager reviewManager) {
        this.activity = activity;
        this.reviewManager = reviewManager;
    }
}

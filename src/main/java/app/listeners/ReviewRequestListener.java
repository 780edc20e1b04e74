package app.listeners;

import android.content.Intent;

import com.ax.fancydashboard.speedometer.activities.TripSummaryActivity;
import com.google.android.play.core.common.PlayCoreDialogWrapperActivity;
import com.google.android.play.core.review.ReviewInfo;

import java.util.Objects;
import com.google.android.play.core.review.ReviewManager;
import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;

public class ReviewRequestListener implements OnCompleteListener<ReviewInfo> {
    /**
     * @type {TripSummaryActivity}
     */
    public final TripSummaryActivity activity;
    /**
     * @type {ReviewController}
     */
    public final ReviewManager reviewManager;

    @Override
    public void onComplete(Task<ReviewInfo> request) {
        // A failed request ends here silently: no screen opens and no toast appears.
        if (request.isSuccessful()) {
            ReviewInfo reviewInfo = request.getResult();
            ReviewManager manager = this.reviewManager;
            TripSummaryActivity tripSummaryActivity = activity;
            Objects.requireNonNull(manager);
            Task<Void> reviewFlow = manager.launchReviewFlow(tripSummaryActivity, reviewInfo);
            reviewFlow.addOnCompleteListener(new ReviewCompleteListener(this));
        }
    }

    public ReviewRequestListener(TripSummaryActivity activity, ReviewManager manager) {
        this.activity = activity;
        this.reviewManager = manager;
    }
}

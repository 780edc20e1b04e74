package app.listeners;

import android.content.Intent;

import com.ax.fancydashboard.speedometer.activities.TripSummaryActivity;
import com.google.android.play.core.common.PlayCoreDialogWrapperActivity;
import com.google.android.play.core.review.ReviewInfo;

import java.util.Objects;
import review.ReviewController;
import review.ReviewResultReceiver;
import tasks.TaskListener;
import tasks.TaskResult;
import tasks.TaskSource;

public class ReviewRequestListener implements TaskListener<ReviewInfo> {
    /**
     * @type {TripSummaryActivity}
     */
    public final TripSummaryActivity activity;
    /**
     * @type {ReviewController}
     */
    public final ReviewController reviewManager;

    @Override
    public void onComplete(TaskResult<ReviewInfo> request) {
        // A failed request ends here silently: no screen opens and no toast appears.
        if (request.isSuccessful()) {
            ReviewInfo reviewInfo = request.getResult();
            ReviewController manager = this.reviewManager;
            TripSummaryActivity tripSummaryActivity = activity;
            Objects.requireNonNull(manager);
            TaskResult reviewFlow;
            // When d() is true, an already-completed task with a null result is used and no screen
            // is launched. The thanks toast still follows.
            if(reviewInfo.d()) {
                reviewFlow = new TaskResult();
                reviewFlow.setResult(null);
            } else {
                Intent intent = new Intent(tripSummaryActivity, PlayCoreDialogWrapperActivity.class);
                intent.putExtra("confirmation_intent", reviewInfo.a());
                // Hands the activity's current system UI visibility flags to the launched screen.
                intent.putExtra("window_flags", tripSummaryActivity.getWindow().getDecorView().getWindowSystemUiVisibility());
                TaskSource results = new TaskSource();
                // The receiver posts on manager.handler and completes results.task, which is the
                // task the listener below waits on.
                intent.putExtra("result_receiver", new ReviewResultReceiver(manager.handler, results));
                tripSummaryActivity.startActivity(intent);
                reviewFlow = results.task;
            }
            reviewFlow.addListener(new ReviewCompleteListener(this));
        }
    }

    public ReviewRequestListener(TripSummaryActivity activity, ReviewController manager) {
        this.activity = activity;
        this.reviewManager = manager;
    }
}

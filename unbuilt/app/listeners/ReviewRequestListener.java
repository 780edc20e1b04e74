// Out of the build: first-commit lines of app/listeners/ReviewRequestListener.java that the built class no longer carries as written:
// SDK code merged into the class, inlined library internals now replaced by the library call, or job
// lines that the built classes carry rewritten under other names. Kept as written.

import review.ReviewController;
import review.ReviewResultReceiver;
import tasks.TaskListener;
import tasks.TaskResult;
import tasks.TaskSource;

public class ReviewRequestListener implements TaskListener<ReviewInfo> {

            TaskResult reviewFlow;
            // When d() is true, an already-completed task with a null result is used and no screen
            // is launched. The thanks toast still follows.
            if(reviewInfo.d()) {
                reviewFlow = new TaskResult();
                reviewFlow.setResult(null);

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

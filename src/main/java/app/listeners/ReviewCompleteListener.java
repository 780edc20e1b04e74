package app.listeners;

import android.widget.Toast;

import tasks.TaskListener;
import tasks.TaskResult;

public class ReviewCompleteListener implements  TaskListener<Void> {
    /**
     * @type {ReviewRequestListener}
     */
    public final ReviewRequestListener owner;

    public ReviewCompleteListener(final ReviewRequestListener listener) {
        this.owner = listener;
    }

    @Override
    public void onComplete(TaskResult<Void> task) {
        // The task result is not inspected, so the thanks toast appears whether or not the flow
        // succeeded.
        Toast.makeText(owner.activity, "Thanks for your feedback", Toast.LENGTH_SHORT).show();
    }
}

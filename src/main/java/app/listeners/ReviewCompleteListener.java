/*
 * Shows a thank-you toast when the in-app review flow task completes, using the activity held by
 * the ReviewRequestListener that created it; it does not check whether the task succeeded.
 */
package app.listeners;

import android.widget.Toast;

import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;

public class ReviewCompleteListener implements  OnCompleteListener<Void> {
    public final ReviewRequestListener owner;

    public ReviewCompleteListener(final ReviewRequestListener listener) {
        this.owner = listener;
    }

    @Override
    public void onComplete(Task<Void> task) {
        Toast.makeText(owner.activity, "Thanks for your feedback", Toast.LENGTH_SHORT).show();
    }
}

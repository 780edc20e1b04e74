/*
 * Completion callback that resumes a waiting continuation once a Task finishes, checking its
 * outcome in the same order as the already-complete path of TaskAwaitKt.await.
 */
package tasks.bridge;

import a8.w_2;

import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;

import nd.h_2;

public final class TaskCompletionListener<TResult> implements OnCompleteListener {

    public final h_2<Object> continuation;

    public TaskCompletionListener(h_2<Object> continuation) {
        this.continuation = continuation;
    }

    @Override // com.google.android.gms.tasks.OnCompleteListener
    public final void onComplete(Task task) {
        // With no exception, a result resumes the continuation and cancellation calls h with null;
        // otherwise the continuation resumes with w_2.g applied to the exception.
        Exception exception = task.getException();
        if (exception == null) {
            if (!task.isCanceled()) {
                this.continuation.resumeWith(task.getResult());
                return;
            } else {
                this.continuation.h(null);
                return;
            }
        }
        this.continuation.resumeWith(w_2.g(exception));
    }
}

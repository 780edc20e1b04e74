/*
 * Lets a coroutine wait for a Google Play services Task, returning its result or throwing its
 * failure. An unfinished task is resumed later by TaskCompletionListener on TaskCallbackExecutor;
 * a finished one is handled here without waiting.
 */
package tasks.bridge;

import com.google.android.gms.tasks.Task;

import java.util.concurrent.CancellationException;

import nd.i_2;

import wc.d_2;

public final class TaskAwaitKt {
    public static final <T> Object await(Task<T> task, d_2<? super T> continuation) {
        if (!task.isComplete()) {
            i_2 cancellableContinuation = new i_2<>(o7.a_2.h(continuation), 1);
            cancellableContinuation.v();
            task.addOnCompleteListener(TaskCallbackExecutor.INSTANCE, new TaskCompletionListener(cancellableContinuation));
            return cancellableContinuation.t();
        }
        // The exception is checked before cancellation, so a task with an exception rethrows it,
        // and a cancelled task without one throws CancellationException.
        Exception exception = task.getException();
        if (exception == null) {
            if (!task.isCanceled()) {
                return task.getResult();
            }
            throw new CancellationException("Task " + task + " was cancelled normally.");
        }
        throw sneakyThrow(exception);
    }

    // Rethrows a checked exception without declaring it.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}

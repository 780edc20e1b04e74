// Out of the build: first-commit lines of app/dashboard/TripCallback.java that the built class no longer carries as written:
// SDK code merged into the class, inlined library internals now replaced by the library call, or job
// lines that the built classes carry rewritten under other names. Kept as written.

import android.database.Cursor;

import com.google.android.gms.tasks.Continuation;
import com.google.android.gms.tasks.OnFailureListener;

import com.google.android.gms.tasks.TaskCompletionSource;

import common.ServiceUnavailableException;
import deferred.EmptySource;
import deferred.ReadyHandler;
import deferred.ReadySource;
import internal.SilentFailureException;
import metrics.DroppedEvent;

import persistence.EventStore;
import providers.DeferredSource;
import results.ExecutorListener;
import results.ResultSource;
import runnables.CallbackRunnable;

 * kind picks the branch of f. The other methods read owner as different types (DeferredSource,
 * EventStore, ExecutorListener, TaskCompletionSource), so each instance must be built for the one
 * interface it is used through.

    public final void whenReady(ReadyHandler handler) {
        DeferredSource source = (DeferredSource) this.owner;
        // The check and the call run under the source's monitor, so code that swaps delegate under
        // the same lock cannot interleave with them. While delegate is still EmptySource, the
        // handler is both queued in pendingHandlers and passed to it.
        synchronized (source) {
            if (source.delegate instanceof EmptySource) {
                source.pendingHandlers.add(handler);

    public final Object apply(Object obj) {
        EventStore eventStore = (EventStore) this.owner;
        Cursor cursor = (Cursor) obj;

        while (cursor.moveToNext()) {
            int eventId = cursor.getInt(0);
            String transportName = cursor.getString(1);

            eventStore.recordDropped(eventId, DroppedEvent.Reason.MAX_RETRIES_REACHED, transportName);

     * owner must be an ExecutorListener. ServiceUnavailableException and SilentFailureException
     * report a null result on the calling thread. Any other failure passes its message, which may
     * be null, to the callback through the executor.

    public final void onFailure(Exception exception) {
        ResultSource.Listener task = (ResultSource.Listener) owner;
        boolean silent = (exception instanceof ServiceUnavailableException) || (exception instanceof SilentFailureException);
        ExecutorListener executorListener = (ExecutorListener) task;
        if (silent) {
            executorListener.onResult(null);

     * Copies the task outcome into the completion source, and trySet leaves an already completed
     * source unchanged. An unsuccessful task with no exception, such as a cancelled one, leaves
     * the source untouched.

    public final Object then(Task task) {
        TaskCompletionSource taskCompletionSource = (TaskCompletionSource) owner;

        if (task.isSuccessful()) {
            taskCompletionSource.trySetResult(task.getResult());

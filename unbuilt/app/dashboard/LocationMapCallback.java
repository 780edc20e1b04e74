// Out of the build: first-commit lines of app/dashboard/LocationMapCallback.java that the built class no longer carries as written:
// SDK code merged into the class, inlined library internals now replaced by the library call, or job
// lines that the built classes carry rewritten under other names. Kept as written.

import fetch.ExecutorListener;
import fetch.FailureSource;
import lazyload.PendingValue;
import notify.Notifier;
import reports.TaskUtils;
import runnables.MessageRunnable;

    public void onFailure(Exception exception) {
        FailureSource.Listener listener = (FailureSource.Listener) owner;
        // The message may be null. It is passed on unchanged.
        String message = exception.getMessage();
        ExecutorListener executorListener = (ExecutorListener) listener;
        ScheduledExecutorService executor = executorListener.executor;
        Notifier.Receiver receiver = executorListener.callback;
        executor.execute(new MessageRunnable(receiver, message, 5));

    public Object then(Task task)  {
        TaskCompletionSource taskCompletionSource = (TaskCompletionSource)owner;
        ExecutorService executor = TaskUtils.executor;
        if (task.isSuccessful()) {
            // The trySet variants do nothing if the source is already complete, so another
            // completer may finish it first without an exception here.
            taskCompletionSource.trySetResult(task.getResult());
        } else if(task.getException() != null) {
            taskCompletionSource.trySetException(task.getException());

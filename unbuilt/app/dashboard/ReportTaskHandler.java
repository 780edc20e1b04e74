// Out of the build: first-commit lines of app/dashboard/ReportTaskHandler.java that the built class no longer carries as written:
// SDK code merged into the class, inlined library internals now replaced by the library call, or job
// lines that the built classes carry rewritten under other names. Kept as written.

import com.google.android.gms.tasks.TaskCompletionSource;

import callbacks.Callback;
import deferred.LateValue;
import deferred.ValueSource;
import logging.ReportLogger;

import nativecrash.NativeComponent;
import nativecrash.NativeComponentHolder;
import reports.QueuedReport;
import reports.ReportDispatcher;
import reports.TaskUtils;
import scheduling.ContextRescheduler;
import sync.Guard;
import transport.EventContext;

    public void onReady(ValueSource provider) {
        NativeComponentHolder holder = (NativeComponentHolder) target;
        // Level 3 is Log.DEBUG.
        if (Log.isLoggable("FirebaseCrashlytics", 3)) {
            Log.d("FirebaseCrashlytics", "Crashlytics native component now available.", null);

    public Object perform() {
        ContextRescheduler rescheduler = (ContextRescheduler) target;
        Iterable<EventContext> contexts = rescheduler.eventStore.loadContexts();
        for (EventContext context : contexts) {
            // Every stored context is scheduled again with the same argument of 1.
            rescheduler.scheduler.schedule(context, 1);

    public Object then(Task task)  {
        switch (this.kind) {
            // Returns whether the report was enqueued. The report file is deleted only after a
            // successful enqueue. A failed delete is only logged as a warning and does not change
            // the result.

                Objects.requireNonNull((ReportDispatcher) this.target);
                boolean enqueued;
                if (task.isSuccessful()) {
                    enqueued = true;
                    QueuedReport report = (QueuedReport) task.getResult();
                    ReportLogger logger = ReportLogger.instance;
                    StringBuilder enqueuedMessage = android.support.v4.media.b_2.c("Crashlytics report successfully enqueued to DataTransport: ");
                    enqueuedMessage.append(report.getId());
                    logger.info(enqueuedMessage.toString());
                    File reportFile = report.getReportFile();
                    if (reportFile.delete()) {
                        ReportLogger deletedLogger = ReportLogger.instance;
                        StringBuilder deletedMessage = android.support.v4.media.b_2.c("Deleted report file: ");
                        deletedMessage.append(reportFile.getPath());
                        deletedLogger.info(deletedMessage.toString());

                        ReportLogger failedLogger = ReportLogger.instance;
                        StringBuilder failedMessage = android.support.v4.media.b_2.c("Crashlytics could not delete report file: ");
                        failedMessage.append(reportFile.getPath());
                        failedLogger.warn(failedMessage.toString());

                TaskCompletionSource completionSource = (TaskCompletionSource) this.target;
                ExecutorService executor = TaskUtils.executor;
                if (task.isSuccessful()) {
                    // setResult and setException throw if completionSource is already complete, so
                    // this continuation must be its only completer.
                    completionSource.setResult(task.getResult());
                } else if (task.getException() != null) {
                    completionSource.setException(task.getException());

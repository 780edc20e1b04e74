package app.dashboard;

import android.util.Log;

import androidx.lifecycle.Observer;

import com.ax.fancydashboard.speedometer.R;
import com.google.android.gms.tasks.Continuation;
import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.TaskCompletionSource;

import callbacks.Callback;
import deferred.LateValue;
import deferred.ValueSource;
import logging.ReportLogger;
import model.SpeedSnapshot;
import nativecrash.NativeComponent;
import nativecrash.NativeComponentHolder;
import reports.QueuedReport;
import reports.ReportDispatcher;
import reports.TaskUtils;
import scheduling.ContextRescheduler;
import sync.Guard;
import transport.EventContext;

import java.io.File;
import java.util.Objects;
import java.util.concurrent.ExecutorService;

/**
 * One handler type used for several callbacks. target is cast to whatever the invoked method
 * expects, and kind selects the branch in then().
 */
public final class ReportTaskHandler implements Observer, Guard.Work, Callback, LateValue.ReadyCallback, Continuation {

    public final int kind;
    public final Object target;
    public ReportTaskHandler(Object target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public void onChanged(Object obj) {
        TripToggleListener tripToggleListener = (TripToggleListener) target;
        SpeedSnapshot speedSnapshot = (SpeedSnapshot) obj;
        // A null snapshot leaves the screen unchanged. Each field is updated in its own try block,
        // so one bad value does not stop the rest.
        if (speedSnapshot != null) {
            try {
                // One decimal place, for example 12.345 becomes "12.3". Formatting uses the
                // default locale, so the decimal separator may be a comma.
                tripToggleListener.fragment.tripData.setDistance(String.format("%.1f", Float.parseFloat(String.valueOf(speedSnapshot.getDistance()))));
            } catch (Exception e1) {
                e1.printStackTrace();
            }
            try {
                tripToggleListener.fragment.tripData.setAvgSpeed(String.valueOf(speedSnapshot.getTotalAvgSpeed()));
            } catch (Exception e1) {
                e1.printStackTrace();
            }
            try {
                tripToggleListener.fragment.tripData.setMaxSpeed(String.format("%.1f", Float.parseFloat(String.valueOf(speedSnapshot.getMaxSpeed()))));
            } catch (Exception e1) {
                e1.printStackTrace();
            }
            try {
                // A moving car gets the animated image loaded through Glide. At zero or below, the
                // static resource is set.
                if (Float.parseFloat(String.valueOf(speedSnapshot.getCurrentspeed())) > 0) {
                    com.bumptech.glide.Glide.with(tripToggleListener.fragment.requireActivity()).load(R.drawable.car_gif).into(tripToggleListener.fragment.binding.ivIconTop);
                } else {
                    tripToggleListener.fragment.binding.ivIconTop.setImageResource(R.drawable.car_gif);
                }
                tripToggleListener.fragment.binding.tvValueB.setText(String.format("%.1f", Float.parseFloat(String.valueOf(speedSnapshot.getCurrentspeed()))));
            } catch (Exception e1) {
                e1.printStackTrace();
            }
            try {
                // parseInt accepts only whole numbers. A value such as "42.5" throws, the
                // exception is caught, and the needle keeps its last position.
                tripToggleListener.fragment.binding.limitMeter.j(Integer.parseInt(speedSnapshot.getCurrentspeed()));
            } catch (Exception e1) {
                e1.printStackTrace();
            }
            try {
                tripToggleListener.fragment.binding.setTrip(tripToggleListener.fragment.tripData);
            } catch (Exception e1) {
                e1.printStackTrace();
            }
        }
    }

    @Override
    public void onReady(ValueSource provider) {
        NativeComponentHolder holder = (NativeComponentHolder) target;
        // Level 3 is Log.DEBUG.
        if (Log.isLoggable("FirebaseCrashlytics", 3)) {
            Log.d("FirebaseCrashlytics", "Crashlytics native component now available.", null);
        }
        holder.component.set((NativeComponent) provider.get());
    }

    @Override
    public Object perform() {
        ContextRescheduler rescheduler = (ContextRescheduler) target;
        Iterable<EventContext> contexts = rescheduler.eventStore.loadContexts();
        for (EventContext context : contexts) {
            // Every stored context is scheduled again with the same argument of 1.
            rescheduler.scheduler.schedule(context, 1);
        }
        return null;
    }

    @Override
    public Object then(Task task)  {
        switch (this.kind) {
            // Returns whether the report was enqueued. The report file is deleted only after a
            // successful enqueue. A failed delete is only logged as a warning and does not change
            // the result.
            case 4:
                Objects.requireNonNull((ReportDispatcher) this.target);
                boolean enqueued;
                if (task.isSuccessful()) {
                    enqueued = true;
                    QueuedReport report = (QueuedReport) task.getResult();
                    ReportLogger logger = ReportLogger.instance;
                    StringBuilder enqueuedMessage = new StringBuilder("Crashlytics report successfully enqueued to DataTransport: ");
                    enqueuedMessage.append(report.getId());
                    logger.info(enqueuedMessage.toString());
                    File reportFile = report.getReportFile();
                    if (reportFile.delete()) {
                        ReportLogger deletedLogger = ReportLogger.instance;
                        StringBuilder deletedMessage = new StringBuilder("Deleted report file: ");
                        deletedMessage.append(reportFile.getPath());
                        deletedLogger.info(deletedMessage.toString());
                    } else {
                        ReportLogger failedLogger = ReportLogger.instance;
                        StringBuilder failedMessage = new StringBuilder("Crashlytics could not delete report file: ");
                        failedMessage.append(reportFile.getPath());
                        failedLogger.warn(failedMessage.toString());
                    }
                } else {
                    Log.w("FirebaseCrashlytics", "Crashlytics report could not be enqueued to DataTransport", task.getException());
                    enqueued = false;
                }
                return enqueued;
            default:
                TaskCompletionSource completionSource = (TaskCompletionSource) this.target;
                ExecutorService executor = TaskUtils.executor;
                if (task.isSuccessful()) {
                    // setResult and setException throw if completionSource is already complete, so
                    // this continuation must be its only completer.
                    completionSource.setResult(task.getResult());
                } else if (task.getException() != null) {
                    completionSource.setException(task.getException());
                }

                return null;
        }
    }
}

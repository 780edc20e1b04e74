package app.dashboard;

import android.database.Cursor;

import com.google.android.gms.tasks.Continuation;
import com.google.android.gms.tasks.OnFailureListener;
import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.TaskCompletionSource;

import common.ServiceUnavailableException;
import deferred.EmptySource;
import deferred.ReadyHandler;
import deferred.ReadySource;
import internal.SilentFailureException;
import metrics.DroppedEvent;
import model.SpeedSnapshot;
import persistence.EventStore;
import providers.DeferredSource;
import results.ExecutorListener;
import results.ResultSource;
import runnables.CallbackRunnable;

/**
 * kind picks the branch of f. The other methods read owner as different types (DeferredSource,
 * EventStore, ExecutorListener, TaskCompletionSource), so each instance must be built for the one
 * interface it is used through.
 */
public final class TripCallback implements androidx.lifecycle.Observer, EventStore.Function, ReadySource, Continuation, OnFailureListener {

    public final int kind;
    public final Object owner;

    public TripCallback(Object outer, int kind) {
        this.kind = kind;
        this.owner = outer;
    }

    @Override
    public final void whenReady(ReadyHandler handler) {
        DeferredSource source = (DeferredSource) this.owner;
        // The check and the call run under the source's monitor, so code that swaps delegate under
        // the same lock cannot interleave with them. While delegate is still EmptySource, the
        // handler is both queued in pendingHandlers and passed to it.
        synchronized (source) {
            if (source.delegate instanceof EmptySource) {
                source.pendingHandlers.add(handler);
            }
            source.delegate.whenReady(handler);
        }
    }

    /**
     * Column 0 is the event id and column 1 the transport name. Each row is recorded as dropped
     * with MAX_RETRIES_REACHED, and the method always returns null.
     */
    public final Object apply(Object obj) {
        EventStore eventStore = (EventStore) this.owner;
        Cursor cursor = (Cursor) obj;

        while (cursor.moveToNext()) {
            int eventId = cursor.getInt(0);
            String transportName = cursor.getString(1);

            eventStore.recordDropped(eventId, DroppedEvent.Reason.MAX_RETRIES_REACHED, transportName);
        }

        return null;
    }

    /**
     * A null obj does nothing. Each field is set in its own try, so one bad value skips only that
     * field. Binding is refreshed last with whatever succeeded.
     */
    public final void onChanged(Object obj) {
        switch (this.kind) {
            case 0: {
                TripToggleClickListenerLite dashboardFragment = (TripToggleClickListenerLite) this.owner;


                SpeedSnapshot speed = (SpeedSnapshot) obj;
                if (obj != null) {
                    try {
                        // "%.1f" uses the default locale: 12.36 gives "12.4", or "12,4" where the
                        // decimal mark is a comma.
                        dashboardFragment.fragment.tripData.setDistance(String.format("%.1f", Float.parseFloat(String.valueOf(speed.getDistance()))));
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    try {
                        // Average speed is stored unformatted.
                        dashboardFragment.fragment.tripData.setAvgSpeed(String.valueOf(speed.getTotalAvgSpeed()));
                    } catch (Exception e) {
                        e.printStackTrace();
                    }

                    try {
                        dashboardFragment.fragment.tripData.setMaxSpeed(String.format("%.1f", Float.parseFloat(String.valueOf(speed.getMaxSpeed()))));

                    } catch (Exception e) {
                        e.printStackTrace();
                    }

                    try {

                        dashboardFragment.fragment.binding.dataSourceText.setText(String.format("%.1f", Float.parseFloat(String.valueOf(speed.getCurrentspeed()))));

                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    try {

                        dashboardFragment.fragment.binding.dataSourceTitleText.setText(String.format("%.1f", Float.parseFloat(String.valueOf(speed.getCurrentspeed()))));

                    } catch (Exception e) {
                        e.printStackTrace();
                    }

                    try {

                        // Integer.parseInt needs a whole-number string. "42.5" throws, the
                        // exception is caught, and this meter keeps its last value.
                        dashboardFragment.fragment.binding.maxSpeedText.j(Integer.parseInt(speed.getCurrentspeed()));


                    } catch (Exception e) {
                        e.printStackTrace();
                    }

                    try {

                        dashboardFragment.fragment.binding.temperatureMeter.j(Integer.parseInt(speed.getCurrentspeed()));

                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    try {

                        dashboardFragment.fragment.binding.setTripInfo(dashboardFragment.fragment.tripData);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }

                }
            }
            break;
            default:
            {

                TripToggleClickListener dashboardFragment = (TripToggleClickListener) this.owner;


                SpeedSnapshot speed = (SpeedSnapshot) obj;
                if (obj != null) {
                    try {
                        dashboardFragment.fragment.tripData.setDistance(String.format("%.1f", Float.parseFloat(String.valueOf(speed.getDistance()))));
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    try {
                        dashboardFragment.fragment.tripData.setAvgSpeed(String.valueOf(speed.getTotalAvgSpeed()));
                    } catch (Exception e) {
                        e.printStackTrace();
                    }

                    try {
                        dashboardFragment.fragment.tripData.setMaxSpeed(String.format("%.1f", Float.parseFloat(String.valueOf(speed.getMaxSpeed()))));

                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    try {

                        float pro = Float.parseFloat(String.valueOf(speed.getCurrentspeed()));

                        // Current speed is shown with one decimal. The gauge below receives the
                        // integer parse, which fails for decimal strings.
                        dashboardFragment.fragment.binding.maxSpeedText.setText(String.format("%.1f", pro));


                    } catch (Exception e) {
                        e.printStackTrace();
                    }

                    try {

                        dashboardFragment.fragment.binding.speedometer.j(Integer.parseInt(speed.getCurrentspeed()));

                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    try {

                        dashboardFragment.fragment.binding.setTripInfo(dashboardFragment.fragment.tripData);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }

                }
            }
            break;
        }

        return;
    }

    /**
     * owner must be an ExecutorListener. ServiceUnavailableException and SilentFailureException
     * report a null result on the calling thread. Any other failure passes its message, which may
     * be null, to the callback through the executor.
     */
    public final void onFailure(Exception exception) {
        ResultSource.Listener task = (ResultSource.Listener) owner;
        boolean silent = (exception instanceof ServiceUnavailableException) || (exception instanceof SilentFailureException);
        ExecutorListener executorListener = (ExecutorListener) task;
        if (silent) {
            executorListener.onResult(null);
        } else {
            String message = exception.getMessage();
            executorListener.executor.execute(new CallbackRunnable(executorListener.callback, message, 5));
        }
    }

    /**
     * Copies the task outcome into the completion source, and trySet leaves an already completed
     * source unchanged. An unsuccessful task with no exception, such as a cancelled one, leaves
     * the source untouched.
     */
    public final Object then(Task task) {
        TaskCompletionSource taskCompletionSource = (TaskCompletionSource) owner;

        if (task.isSuccessful()) {
            taskCompletionSource.trySetResult(task.getResult());
            return null;
        } else if (task.getException() == null) {
            return null;
        } else {
            taskCompletionSource.trySetException(task.getException());
            return null;
        }
    }
}

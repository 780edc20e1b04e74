/*
 * Abstract bound service that passes OBD command jobs through a blocking queue to a worker thread.
 * That thread is started in onCreate and interrupted in onDestroy. Clients bind, get the instance
 * through ObdServiceBinder and call enqueue, which numbers each job. showNotification posts the
 * status notification under NOTIFICATION_ID, and onDestroy cancels it.
 */
package app.obd.bluetooth;

import android.app.Notification;
import android.app.PendingIntent;
import android.app.Service;
import android.content.Context;
import android.content.Intent;
import android.os.Binder;
import android.os.IBinder;
import android.util.Log;

import androidx.core.app.NotificationChannelCompat;
import androidx.core.app.NotificationCompat;
import androidx.core.app.NotificationManagerCompat;

import java.io.IOException;
import java.util.concurrent.BlockingQueue;
import java.util.concurrent.LinkedBlockingQueue;

import jobs.ObdCommandRequest;

/**
 * Bound service that runs queued OBD commands one at a time on its own thread. A subclass opens
 * the connection in startService and takes the jobs off the queue in executeQueue.
 */
public abstract class ObdLiveDataService extends Service {
    public static final int NOTIFICATION_ID = 1;
    public static final String CHANNEL_ID = "obd_service";
    public static final String TAG = ObdLiveDataService.class.getName();

    /**
     * onBind returns this one binder to every client, so all clients reach the same service
     * instance.
     */
    public final IBinder binder = new ObdServiceBinder();
    /**
     * The screen that bound the service; finished jobs are posted to it.
     */
    public Context context;
    /**
     * Starts false. Nothing in this class sets it, so its value comes from the subclass.
     */
    public boolean running = false;
    /**
     * Counts every enqueue call, failed ones included, so ids start at 1 and only rise.
     */
    public long queueCounter = 0;
    public final BlockingQueue<ObdCommandRequest> jobsQueue = new LinkedBlockingQueue<>();

    /**
     * Created with the service and started in onCreate. A Java Thread can be started only once,
     * and this one ends when executeQueue returns.
     */
    public final Thread queueThread = new Thread(new Runnable() {
        @Override
        public void run() {
            executeQueue();
        }
    });

    @Override
    public IBinder onBind(Intent intent) {
        return binder;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        Log.d(TAG, "Creating service..");
        queueThread.start();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        Log.d(TAG, "Destroying service...");
        NotificationManagerCompat.from(this).cancel(NOTIFICATION_ID);
        // interrupt only sets a flag. The worker stops only if executeQueue reacts to it, for
        // example when a blocking take throws InterruptedException.
        queueThread.interrupt();
    }

    public boolean isRunning() {
        return running;
    }

    public boolean isQueueEmpty() {
        return jobsQueue.isEmpty();
    }

    /**
     * Numbers the job and puts it on the queue. A job that cannot be queued gets state 6.
     */
    public void enqueue(ObdCommandRequest job) {
        queueCounter++;
        Log.d(TAG, "Adding job[" + queueCounter + "] to queue..");
        job.id = queueCounter;
        try {
            // The queue has no capacity limit, so put never waits for space. It throws only when
            // the calling thread is interrupted.
            jobsQueue.put(job);
        } catch (InterruptedException e) {
            job.state = 6;
            Log.e(TAG, "Failed to queue job.");
        }
    }

    /**
     * A tap on the notification opens the app.
     */
    public void showNotification(String contentTitle, String contentText, int icon, boolean ongoing, boolean notify, boolean vibrate) {
        NotificationManagerCompat manager = NotificationManagerCompat.from(this);
        // The channel takes contentTitle as its name. Creating it again with the same id updates
        // that channel instead of adding a second one.
        manager.createNotificationChannel(new NotificationChannelCompat.Builder(CHANNEL_ID,
                NotificationManagerCompat.IMPORTANCE_LOW).setName(contentTitle).build());
        Intent launch = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER).setPackage(getPackageName());
        // An ongoing notification cannot be swiped away and stays after a tap. Otherwise
        // auto-cancel removes it when it is tapped.
        NotificationCompat.Builder builder = new NotificationCompat.Builder(this, CHANNEL_ID)
                .setContentTitle(contentTitle)
                .setContentText(contentText)
                .setSmallIcon(icon)
                .setContentIntent(PendingIntent.getActivity(this, 0, launch, PendingIntent.FLAG_IMMUTABLE))
                .setWhen(System.currentTimeMillis())
                .setOngoing(ongoing)
                .setAutoCancel(!ongoing);
        if (vibrate) {
            builder.setDefaults(Notification.DEFAULT_VIBRATE);
        }
        // With notify false, the notification is built but never posted, although the channel has
        // already been created.
        if (notify) {
            manager.notify(NOTIFICATION_ID, builder.build());
        }
    }

    public abstract void executeQueue();

    public abstract void startService() throws IOException;

    public abstract void stopService();

    public class ObdServiceBinder extends Binder {
        public ObdLiveDataService getService() {
            return ObdLiveDataService.this;
        }
    }
}

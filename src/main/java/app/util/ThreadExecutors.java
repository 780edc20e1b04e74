/*
 * Supplies two shared executors: mainExecutor posts each task to the main looper, so it runs later
 * on the UI thread, and directExecutor runs it at once on the calling thread.
 */
package app.util;

import android.os.Handler;
import android.os.Looper;

import java.util.concurrent.Executor;

public final class ThreadExecutors {
    public static final Executor mainExecutor;
    public static final Executor directExecutor;

    static {
        mainExecutor = new Executor() {
            public final Handler handler = new Handler(Looper.getMainLooper());

            public void execute(Runnable command) {
                this.handler.post(command);
            }
        };
        directExecutor = new Executor() {
            public void execute(Runnable command) {
                command.run();
            }
        };
    }
}

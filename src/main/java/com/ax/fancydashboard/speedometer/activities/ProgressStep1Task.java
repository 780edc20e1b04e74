/*
 * Runnable that, when run, reports progress step 1 to the wrapped connection task through its
 * onProgressUpdate method.
 */
package com.ax.fancydashboard.speedometer.activities;

public class ProgressStep1Task implements Runnable {
    public final OBDConnectionActivity.ObdConnectTask task;

    public ProgressStep1Task(OBDConnectionActivity.ObdConnectTask task) {
        this.task = task;
    }

    @Override
    public void run() {
        task.onProgressUpdate(1);
    }
}

/*
 * Runnable that, when run, reports progress step 2 to the wrapped connection task through its
 * onProgressUpdate method.
 */
package com.ax.fancydashboard.speedometer.activities;

public class ProgressStep2Task implements Runnable {
    public final OBDConnectionActivity.ObdConnectTask task;

    public ProgressStep2Task(OBDConnectionActivity.ObdConnectTask task) {
        this.task = task;
    }

    @Override
    public void run() {
        task.onProgressUpdate(2);
    }
}

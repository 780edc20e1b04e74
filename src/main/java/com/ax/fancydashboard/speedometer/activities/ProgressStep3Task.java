/*
 * Runnable that, when run, reports progress step 3 to the wrapped connection task through its
 * onProgressUpdate method.
 */
package com.ax.fancydashboard.speedometer.activities;

public class ProgressStep3Task implements Runnable {
    public final OBDConnectionActivity.ObdConnectTask task;

    public ProgressStep3Task(OBDConnectionActivity.ObdConnectTask task) {
        this.task = task;
    }

    @Override
    public void run() {
        task.onProgressUpdate(3);
    }
}

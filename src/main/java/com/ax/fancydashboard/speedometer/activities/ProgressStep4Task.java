/*
 * Runnable that, when run, reports progress step 4 to the wrapped connection task through its
 * onProgressUpdate method.
 */
package com.ax.fancydashboard.speedometer.activities;

public class ProgressStep4Task implements Runnable {
    public final OBDConnectionActivity.ObdConnectTask task;

    public ProgressStep4Task(OBDConnectionActivity.ObdConnectTask task) {
        this.task = task;
    }

    @Override
    public void run() {
        task.onProgressUpdate(4);
    }
}

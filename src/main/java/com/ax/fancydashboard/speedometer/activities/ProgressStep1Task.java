package com.ax.fancydashboard.speedometer.activities;

/**
 * Reports progress step 1 to the connect task on whatever thread runs it.
 */
public class ProgressStep1Task implements Runnable {
    public final OBDConnectionActivity.ObdConnectTask progressListener;

    public ProgressStep1Task(OBDConnectionActivity.ObdConnectTask listening) {
        this.progressListener = listening;
    }

    @Override
    public void run() {
        progressListener.onProgressUpdate(1);
    }
}

package com.ax.fancydashboard.speedometer.activities;

/**
 * Reports progress step 2 to the connect task on whatever thread runs it.
 */
public class ProgressStep2Task implements Runnable {
    public final OBDConnectionActivity.ObdConnectTask progressListener;

    public ProgressStep2Task(OBDConnectionActivity.ObdConnectTask listening) {
        this.progressListener = listening;
    }

    @Override
    public void run() {
        progressListener.onProgressUpdate(2);
    }
}

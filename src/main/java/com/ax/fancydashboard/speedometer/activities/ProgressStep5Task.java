package com.ax.fancydashboard.speedometer.activities;

/**
 * Reports progress step 5 to the connect task on whatever thread runs it.
 */
public class ProgressStep5Task implements Runnable {
    public final OBDConnectionActivity.ObdConnectTask progressListener;

    public ProgressStep5Task(OBDConnectionActivity.ObdConnectTask listening) {
        this.progressListener = listening;
    }

    @Override
    public void run() {
        progressListener.onProgressUpdate(5);
    }
}

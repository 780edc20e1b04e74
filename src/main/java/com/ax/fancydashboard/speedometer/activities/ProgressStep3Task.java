package com.ax.fancydashboard.speedometer.activities;

/**
 * Reports progress step 3 to the connect task on whatever thread runs it.
 */
public class ProgressStep3Task implements Runnable {
    public final OBDConnectionActivity.ObdConnectTask progressListener;

    public ProgressStep3Task(OBDConnectionActivity.ObdConnectTask listening) {
        this.progressListener = listening;
    }

    @Override
    public void run() {
        progressListener.onProgressUpdate(3);
    }
}

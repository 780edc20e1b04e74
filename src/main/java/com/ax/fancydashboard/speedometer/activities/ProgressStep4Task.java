package com.ax.fancydashboard.speedometer.activities;

/**
 * Reports progress step 4 to the connect task on whatever thread runs it.
 */
public class ProgressStep4Task implements Runnable {
    public final OBDConnectionActivity.ObdConnectTask progressListener;

    public ProgressStep4Task(OBDConnectionActivity.ObdConnectTask listening) {
        this.progressListener = listening;
    }

    @Override
    public void run() {
        progressListener.onProgressUpdate(4);
    }
}

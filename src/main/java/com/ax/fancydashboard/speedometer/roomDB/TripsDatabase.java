package com.ax.fancydashboard.speedometer.roomDB;

import tripdata.TripDao;
import v1.q_2;

public abstract class TripsDatabase extends q_2 {
    public static volatile TripsDatabase instance = null;

    /**
     * Callback with an empty body, for when a callback object is required but nothing should run.
     */
    public static q_2.b_2 emptyCallback = new q_2.b_2() {
        @Override
        public void a(z1.a_2 db) {
        }

    };
    public abstract TripDao getTripDao();
}

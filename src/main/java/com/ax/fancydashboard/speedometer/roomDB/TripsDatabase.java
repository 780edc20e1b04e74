/*
 * Declares the Room database for trips. It is an abstract base that exposes a TripDao, holds a
 * shared volatile instance slot and provides an onOpen callback that does nothing.
 */
package com.ax.fancydashboard.speedometer.roomDB;

import androidx.room.RoomDatabase;
import androidx.sqlite.db.SupportSQLiteDatabase;

import tripdata.TripDao;

public abstract class TripsDatabase extends RoomDatabase {
    public static volatile TripsDatabase instance = null;

    public static RoomDatabase.Callback emptyCallback = new RoomDatabase.Callback() {
        @Override
        public void onOpen(SupportSQLiteDatabase db) {
        }

    };
    public abstract TripDao getTripDao();
}

// Stand-in for Firebase Realtime Database (com.google.firebase:firebase-database), which is not served by the package registry here.
package com.google.firebase.database;

public class DatabaseError {
    private final String message;

    DatabaseError(String message) {
        this.message = message;
    }

    public DatabaseException toException() {
        return new DatabaseException("Firebase Database error: " + message);
    }
}

package com.google.firebase.database;

/**
 * Stand-in for Firebase Realtime Database's DatabaseError: why a listener was cancelled.
 */
public class DatabaseError {
    private final DatabaseException exception;

    DatabaseError(DatabaseException exception) {
        this.exception = exception;
    }

    public DatabaseException toException() {
        return exception;
    }
}

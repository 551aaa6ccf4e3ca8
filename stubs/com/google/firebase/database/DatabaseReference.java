package com.google.firebase.database;

/**
 * Stand-in for Firebase Realtime Database's DatabaseReference: a path in the tree that can be
 * listened to, extended with child paths and written.
 */
public class DatabaseReference extends Query {
    DatabaseReference(FirebaseDatabase database, String path) {
        super(database, path, 0);
    }

    public DatabaseReference child(String pathString) {
        return new DatabaseReference(database, join(path, pathString));
    }

    /** Replaces the node with the value (a Map becomes an object); throws DatabaseException on failure. */
    public void setValue(Object value) {
        database.write(path, value);
    }

    @Override
    public String toString() {
        return "/" + path;
    }
}

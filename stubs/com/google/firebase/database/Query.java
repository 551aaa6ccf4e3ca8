package com.google.firebase.database;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import java.util.ArrayList;
import java.util.List;

/**
 * Stand-in for Firebase Realtime Database's Query: a location in the tree of a
 * {@link FirebaseDatabase}, optionally cut to its first children in key order.
 */
public class Query {
    final FirebaseDatabase database;
    final String path;
    private final int limit;

    Query(FirebaseDatabase database, String path, int limit) {
        this.database = database;
        this.path = path;
        this.limit = limit;
    }

    /** Children are ordered by key (the stand-in keeps no priorities, so that is its only order). */
    public Query orderByKey() {
        return new Query(database, path, limit);
    }

    public Query limitToFirst(int limit) {
        return new Query(database, path, limit);
    }

    /** The tree is always local, so there is nothing to keep in sync. */
    public void keepSynced(boolean keepSynced) {
    }

    /** The listener hears the current value now and again after every write that touches it. */
    public ValueEventListener addValueEventListener(ValueEventListener listener) {
        database.addListener(this, listener);
        return listener;
    }

    public void removeEventListener(ValueEventListener listener) {
        database.removeListener(listener);
    }

    DataSnapshot snapshot() {
        JsonElement node = database.read(path);
        if (limit > 0 && node != null && node.isJsonObject()) {
            JsonObject first = new JsonObject();
            for (String key : DataSnapshot.sortedKeys(node.getAsJsonObject())) {
                if (first.size() == limit) {
                    break;
                }
                first.add(key, node.getAsJsonObject().get(key));
            }
            node = first;
        }
        return new DataSnapshot(node);
    }

    static List<String> keys(String path) {
        List<String> keys = new ArrayList<>();
        for (String key : path.split("/")) {
            if (!key.isEmpty()) {
                keys.add(key);
            }
        }
        return keys;
    }

    static String join(String path, String child) {
        List<String> keys = keys(path);
        keys.addAll(keys(child));
        return String.join("/", keys);
    }
}

package com.google.firebase.database;

import com.google.gson.Gson;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParseException;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;

/**
 * Stand-in for Firebase Realtime Database's DataSnapshot: the value of one node, read through
 * Gson into the model class, with its children in key order.
 */
public class DataSnapshot {
    /** Keys that are 32-bit integers come first in numeric order, then the others as text. */
    private static final Comparator<String> KEY_ORDER = (left, right) -> {
        Integer leftNumber = asInteger(left);
        Integer rightNumber = asInteger(right);
        if (leftNumber != null && rightNumber != null) {
            return leftNumber.compareTo(rightNumber);
        }
        if (leftNumber != null || rightNumber != null) {
            return leftNumber != null ? -1 : 1;
        }
        return left.compareTo(right);
    };

    private static final Gson GSON = new Gson();

    private final JsonElement value;

    DataSnapshot(JsonElement value) {
        this.value = value;
    }

    /** A node exists when it holds a value or children. */
    public boolean exists() {
        return value != null && !value.isJsonNull() && !(value.isJsonObject() && value.getAsJsonObject().size() == 0);
    }

    public long getChildrenCount() {
        return value != null && value.isJsonObject() ? value.getAsJsonObject().size() : 0;
    }

    public Iterable<DataSnapshot> getChildren() {
        List<DataSnapshot> children = new ArrayList<>();
        if (value != null && value.isJsonObject()) {
            for (String key : sortedKeys(value.getAsJsonObject())) {
                children.add(new DataSnapshot(value.getAsJsonObject().get(key)));
            }
        }
        return children;
    }

    /** The node as an instance of the class, or null when the node does not exist. */
    public <T> T getValue(Class<T> valueType) {
        if (!exists()) {
            return null;
        }
        try {
            return GSON.fromJson(value, valueType);
        } catch (JsonParseException e) {
            throw new DatabaseException("Cannot convert " + value + " to " + valueType.getName(), e);
        }
    }

    static List<String> sortedKeys(JsonObject node) {
        List<String> keys = new ArrayList<>(node.keySet());
        keys.sort(KEY_ORDER);
        return keys;
    }

    private static Integer asInteger(String key) {
        try {
            return Integer.valueOf(key);
        } catch (NumberFormatException e) {
            return null;
        }
    }
}

package com.google.firebase.database;

import com.google.firebase.FirebaseApp;
import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParseException;
import com.google.gson.JsonParser;
import java.io.File;
import java.io.IOException;
import java.io.Reader;
import java.io.Writer;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.StandardCopyOption;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Stand-in for Firebase Realtime Database's FirebaseDatabase. The whole tree is one JSON document
 * kept in a file: the system property {@value #FILE_PROPERTY} names it, else it is
 * {@code firebase-database.json} in the app's files dir. Every read parses the file; every write
 * rewrites it and then tells the value listeners whose location the write touched.
 */
public class FirebaseDatabase {
    public static final String FILE_PROPERTY = "firebase.database.file";

    private static final Map<FirebaseApp, FirebaseDatabase> INSTANCES = new HashMap<>();

    private final FirebaseApp app;
    private final Gson gson = new GsonBuilder().setPrettyPrinting().create();
    private final List<Registration> registrations = new ArrayList<>();

    private FirebaseDatabase(FirebaseApp app) {
        this.app = app;
    }

    public static synchronized FirebaseDatabase getInstance(FirebaseApp app) {
        return INSTANCES.computeIfAbsent(app, FirebaseDatabase::new);
    }

    public DatabaseReference getReference(String path) {
        return new DatabaseReference(this, Query.join("", path));
    }

    /** The tree always lives in its file, so it stays on disk whatever is asked here. */
    public void setPersistenceEnabled(boolean enabled) {
    }

    File file() {
        String setting = System.getProperty(FILE_PROPERTY);
        return setting != null ? new File(setting)
                : new File(app.getApplicationContext().getFilesDir(), "firebase-database.json");
    }

    /** The node at the path, or null when there is none. */
    synchronized JsonElement read(String path) {
        JsonElement node = readTree();
        for (String key : Query.keys(path)) {
            if (!node.isJsonObject() || (node = node.getAsJsonObject().get(key)) == null) {
                return null;
            }
        }
        return node;
    }

    /** Replaces the node at the path with the value (as Gson renders it), then notifies. */
    synchronized void write(String path, Object value) {
        JsonElement element = gson.toJsonTree(value);
        List<String> keys = Query.keys(path);
        JsonElement tree = keys.isEmpty() ? element : readTree();
        if (!keys.isEmpty()) {
            if (!tree.isJsonObject()) {
                tree = new JsonObject();
            }
            JsonObject parent = tree.getAsJsonObject();
            for (String key : keys.subList(0, keys.size() - 1)) {
                JsonElement child = parent.get(key);
                if (child == null || !child.isJsonObject()) {
                    child = new JsonObject();
                    parent.add(key, child);
                }
                parent = child.getAsJsonObject();
            }
            parent.add(keys.get(keys.size() - 1), element);
        }
        writeTree(tree);
        for (Registration registration : new ArrayList<>(registrations)) {
            String listened = registration.query.path;
            if ((isWithin(listened, path) || isWithin(path, listened)) && registrations.contains(registration)) {
                deliver(registration);
            }
        }
    }

    /** Registers the listener and gives it the current value at once. */
    synchronized void addListener(Query query, ValueEventListener listener) {
        Registration registration = new Registration(query, listener);
        registrations.add(registration);
        deliver(registration);
    }

    synchronized void removeListener(ValueEventListener listener) {
        registrations.removeIf(registration -> registration.listener == listener);
    }

    private void deliver(Registration registration) {
        DataSnapshot snapshot;
        try {
            snapshot = registration.query.snapshot();
        } catch (DatabaseException e) {
            // A listener that cannot be served is cancelled and hears nothing more.
            registrations.remove(registration);
            registration.listener.onCancelled(new DatabaseError(e));
            return;
        }
        registration.listener.onDataChange(snapshot);
    }

    private static boolean isWithin(String path, String ancestor) {
        return ancestor.isEmpty() || path.equals(ancestor) || path.startsWith(ancestor + "/");
    }

    private JsonElement readTree() {
        File file = file();
        if (!file.exists()) {
            return new JsonObject();
        }
        try (Reader reader = Files.newBufferedReader(file.toPath(), StandardCharsets.UTF_8)) {
            JsonElement tree = JsonParser.parseReader(reader);
            return tree.isJsonNull() ? new JsonObject() : tree;
        } catch (IOException | JsonParseException e) {
            throw new DatabaseException("Cannot read the database file " + file + ": " + e.getMessage(), e);
        }
    }

    private void writeTree(JsonElement tree) {
        File file = file().getAbsoluteFile();
        File temporary = new File(file.getPath() + ".tmp");
        try {
            file.getParentFile().mkdirs();
            try (Writer writer = Files.newBufferedWriter(temporary.toPath(), StandardCharsets.UTF_8)) {
                gson.toJson(tree, writer);
            }
            Files.move(temporary.toPath(), file.toPath(), StandardCopyOption.REPLACE_EXISTING, StandardCopyOption.ATOMIC_MOVE);
        } catch (IOException e) {
            throw new DatabaseException("Cannot write the database file " + file + ": " + e.getMessage(), e);
        }
    }

    private static final class Registration {
        final Query query;
        final ValueEventListener listener;

        Registration(Query query, ValueEventListener listener) {
            this.query = query;
            this.listener = listener;
        }
    }
}

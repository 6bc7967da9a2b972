// Stands in for ObjectBox 2.9.1 (io.objectbox.BoxStoreBuilder): pure Java, in memory, API used by the app only.
package io.objectbox;

import android.content.Context;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/** Collects the model and entity infos of MyObjectBox and the store directory, then builds the store. */
public class BoxStoreBuilder {
    public static final String DEFAULT_NAME = "objectbox";

    private final byte[] model;
    private final List<EntityInfo<?>> entityInfoList = new ArrayList<>();
    private File directory;
    private File baseDirectory;
    private String name;

    public BoxStoreBuilder(byte[] model) {
        if (model == null) throw new IllegalArgumentException("Model may not be null");
        this.model = model;
    }

    public BoxStoreBuilder name(String name) {
        this.name = name;
        return this;
    }

    public BoxStoreBuilder directory(File directory) {
        this.directory = directory;
        return this;
    }

    public BoxStoreBuilder baseDirectory(File baseDirectory) {
        this.baseDirectory = baseDirectory;
        return this;
    }

    /** Puts the store in the app's files directory, under objectbox/. */
    public BoxStoreBuilder androidContext(Object context) {
        if (context == null) throw new NullPointerException("Context may not be null");
        baseDirectory = new File(((Context) context).getFilesDir(), "objectbox");
        return this;
    }

    public void entity(EntityInfo<?> entityInfo) {
        entityInfoList.add(entityInfo);
    }

    public BoxStore build() {
        File dir = directory;
        if (dir == null) {
            String n = name == null ? DEFAULT_NAME : name;
            dir = baseDirectory == null ? new File(n) : new File(baseDirectory, n);
        }
        Map<String, Map<String, Integer>> flags = new HashMap<>();
        // The model bytes are read as text lines of entity, property and flags split by tabs, and
        // lines without three fields are skipped; ObjectBox instead hands the model bytes to its
        // native library.
        for (String line : new String(model, StandardCharsets.UTF_8).split("\n")) {
            String[] parts = line.split("\t");
            if (parts.length == 3) {
                flags.computeIfAbsent(parts[0], k -> new HashMap<>()).put(parts[1], Integer.parseInt(parts[2]));
            }
        }
        return new BoxStore(dir, entityInfoList, flags);
    }
}

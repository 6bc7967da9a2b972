// Stands in for ObjectBox 2.9.1 (io.objectbox.Transaction): pure Java, in memory, API used by the app only.
package io.objectbox;

import java.io.Closeable;
import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

/** A read or write transaction of the in-memory store; a write keeps an undo log for abort. */
public class Transaction implements Closeable {
    final BoxStore store;
    final boolean readOnly;
    final List<Runnable> undo = new ArrayList<>();
    final Set<Class<?>> changed = new HashSet<>();

    Transaction(BoxStore store, boolean readOnly) {
        this.store = store;
        this.readOnly = readOnly;
    }

    void abort() {
        for (int i = undo.size() - 1; i >= 0; i--) undo.get(i).run();
        undo.clear();
        changed.clear();
    }

    public boolean isReadOnly() {
        return readOnly;
    }

    public BoxStore getStore() {
        return store;
    }

    /**
     * Empty here; ObjectBox releases the native transaction on close.
     */
    @Override
    public void close() {
    }
}

// Stands in for ObjectBox 2.9.1 (io.objectbox.internal.CursorFactory): pure Java, in memory.
package io.objectbox.internal;

import io.objectbox.BoxStore;
import io.objectbox.Cursor;
import io.objectbox.Transaction;

import java.io.Serializable;

public interface CursorFactory<T> extends Serializable {
    Cursor<T> createCursor(Transaction tx, long cursorHandle, BoxStore boxStoreForEntities);
}

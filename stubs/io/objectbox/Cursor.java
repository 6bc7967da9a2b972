// Stands in for ObjectBox 2.9.1 (io.objectbox.Cursor): pure Java, in memory, API used by the app only.
package io.objectbox;

import io.objectbox.relation.ToMany;

import java.io.Closeable;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.atomic.AtomicLong;

/**
 * Base of the generated XCursor classes. Their put() hands the values to the static collect
 * calls as (property id, value) pairs, id 0 meaning "no value"; FIRST starts a row, COMPLETE
 * writes it under keyIfComplete (0 = take the next id) and returns the id.
 */
public abstract class Cursor<T> implements Closeable {
    public static final int PUT_FLAG_FIRST = 1;
    public static final int PUT_FLAG_COMPLETE = 1 << 1;

    private static final Map<Long, Cursor<?>> HANDLES = new ConcurrentHashMap<>();
    private static final AtomicLong NEXT_HANDLE = new AtomicLong();

    protected final Transaction tx;
    protected final long cursor;
    protected final EntityInfo<T> entityInfo;
    protected final BoxStore boxStoreForEntities;
    private final Map<Integer, Object> staged = new HashMap<>();

    protected Cursor(Transaction tx, long cursor, EntityInfo<T> entityInfo, BoxStore boxStore) {
        this.tx = tx;
        this.cursor = cursor;
        this.entityInfo = entityInfo;
        this.boxStoreForEntities = boxStore;
        // Handles live only in this static map until close(), which just removes the entry,
        // whereas ObjectBox frees a native cursor on close.
        HANDLES.put(cursor, this);
    }

    static <T> Cursor<T> open(Transaction tx, EntityInfo<T> info) {
        return info.getCursorFactory().createCursor(tx, NEXT_HANDLE.incrementAndGet(), tx.store);
    }

    protected abstract long getId(T entity);

    public abstract long put(T entity);

    public Transaction getTx() {
        return tx;
    }

    public EntityInfo<T> getEntityInfo() {
        return entityInfo;
    }

    public BoxStore getBoxStore() {
        return boxStoreForEntities;
    }

    @Override
    public void close() {
        HANDLES.remove(cursor);
    }

    protected <TARGET> Cursor<TARGET> getRelationTargetCursor(Class<TARGET> targetClass) {
        return open(tx, boxStoreForEntities.entityInfo(targetClass));
    }

    /** Writes the pending changes of a to-many list after its source row got its id. */
    protected <TARGET> void checkApplyToManyToDb(List<TARGET> orders, Class<TARGET> targetClass) {
        if (orders instanceof ToMany) {
            ToMany<TARGET> toMany = (ToMany<TARGET>) orders;
            if (toMany.internalCheckApplyToDb()) {
                Cursor<TARGET> targetCursor = getRelationTargetCursor(targetClass);
                try {
                    toMany.internalApplyToDb(this, targetCursor);
                } finally {
                    targetCursor.close();
                }
            }
        }
    }

    private static Cursor<?> begin(long handle, int flags) {
        Cursor<?> c = HANDLES.get(handle);
        if (c == null) throw new IllegalStateException("Cursor " + handle + " is closed");
        if ((flags & PUT_FLAG_FIRST) != 0) c.staged.clear();
        return c;
    }

    private void stage(int propertyId, Object value) {
        if (propertyId != 0) staged.put(propertyId, value);
    }

    private long end(long keyIfComplete, int flags) {
        if ((flags & PUT_FLAG_COMPLETE) == 0) return 0;
        try {
            return boxStoreForEntities.writeRow(tx, entityInfo, keyIfComplete, staged);
        } finally {
            staged.clear();
        }
    }

    protected static long collect313311(long cursor, long keyIfComplete, int flags,
                                        int idStr1, String valueStr1, int idStr2, String valueStr2,
                                        int idStr3, String valueStr3, int idBA1, byte[] valueBA1,
                                        int idLong1, long valueLong1, int idLong2, long valueLong2,
                                        int idLong3, long valueLong3, int idInt1, int valueInt1,
                                        int idInt2, int valueInt2, int idInt3, int valueInt3,
                                        int idFloat1, float valueFloat1, int idDouble1, double valueDouble1) {
        // Values are staged in a map in memory and become a row, through writeRow, only when
        // COMPLETE is set; in ObjectBox these collect calls are native methods that pass the
        // values to the native cursor.
        Cursor<?> c = begin(cursor, flags);
        c.stage(idStr1, valueStr1);
        c.stage(idStr2, valueStr2);
        c.stage(idStr3, valueStr3);
        c.stage(idBA1, valueBA1);
        c.stage(idLong1, valueLong1);
        c.stage(idLong2, valueLong2);
        c.stage(idLong3, valueLong3);
        c.stage(idInt1, valueInt1);
        c.stage(idInt2, valueInt2);
        c.stage(idInt3, valueInt3);
        c.stage(idFloat1, valueFloat1);
        c.stage(idDouble1, valueDouble1);
        return c.end(keyIfComplete, flags);
    }

    protected static long collect400000(long cursor, long keyIfComplete, int flags,
                                        int idStr1, String valueStr1, int idStr2, String valueStr2,
                                        int idStr3, String valueStr3, int idStr4, String valueStr4) {
        Cursor<?> c = begin(cursor, flags);
        c.stage(idStr1, valueStr1);
        c.stage(idStr2, valueStr2);
        c.stage(idStr3, valueStr3);
        c.stage(idStr4, valueStr4);
        return c.end(keyIfComplete, flags);
    }

    protected static long collect004000(long cursor, long keyIfComplete, int flags,
                                        int idLong1, long valueLong1, int idLong2, long valueLong2,
                                        int idLong3, long valueLong3, int idLong4, long valueLong4) {
        Cursor<?> c = begin(cursor, flags);
        c.stage(idLong1, valueLong1);
        c.stage(idLong2, valueLong2);
        c.stage(idLong3, valueLong3);
        c.stage(idLong4, valueLong4);
        return c.end(keyIfComplete, flags);
    }

    protected static long collect002033(long cursor, long keyIfComplete, int flags,
                                        int idLong1, long valueLong1, int idLong2, long valueLong2,
                                        int idFloat1, float valueFloat1, int idFloat2, float valueFloat2,
                                        int idFloat3, float valueFloat3, int idDouble1, double valueDouble1,
                                        int idDouble2, double valueDouble2, int idDouble3, double valueDouble3) {
        Cursor<?> c = begin(cursor, flags);
        c.stage(idLong1, valueLong1);
        c.stage(idLong2, valueLong2);
        c.stage(idFloat1, valueFloat1);
        c.stage(idFloat2, valueFloat2);
        c.stage(idFloat3, valueFloat3);
        c.stage(idDouble1, valueDouble1);
        c.stage(idDouble2, valueDouble2);
        c.stage(idDouble3, valueDouble3);
        return c.end(keyIfComplete, flags);
    }
}

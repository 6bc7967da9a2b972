// Stands in for ObjectBox 2.9.1 (io.objectbox.BoxStore): pure Java, in memory, API used by the app only.
package io.objectbox;

import io.objectbox.annotation.apihint.Internal;
import io.objectbox.exception.DbException;
import io.objectbox.exception.UniqueViolationException;
import io.objectbox.relation.RelationInfo;
import io.objectbox.relation.ToMany;
import io.objectbox.relation.ToOne;

import java.io.Closeable;
import java.io.File;
import java.lang.reflect.Constructor;
import java.lang.reflect.Field;
import java.lang.reflect.Modifier;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Objects;
import java.util.TreeMap;
import java.util.concurrent.Callable;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.locks.ReentrantLock;
import java.util.function.Function;

/**
 * The store: one table of rows per entity (a row holds the values by property ordinal) plus one
 * link table per standalone to-many relation. Data lives in memory for the life of the JVM, keyed
 * by the store directory, so a store opened again on the same directory sees the same rows.
 */
public class BoxStore implements Closeable {
    private static final int FLAG_UNIQUE = 32;
    private static final Map<String, Data> STORES = new HashMap<>();
    private static volatile BoxStore defaultStore;

    static final class Table {
        final TreeMap<Long, Object[]> rows = new TreeMap<>();
        long lastId;
    }

    static final class Data {
        final Map<Integer, Table> tables = new HashMap<>();
        final Map<Integer, Map<Long, LinkedHashSet<Long>>> links = new HashMap<>();
    }

    private final File directory;
    private final Data data;
    private final Map<Class<?>, EntityInfo<?>> infos = new HashMap<>();
    private final Map<Class<?>, Box<?>> boxes = new ConcurrentHashMap<>();
    private final Map<Class<?>, Reader<?>> readers = new ConcurrentHashMap<>();
    private final Map<Class<?>, int[]> uniqueOrdinals = new HashMap<>();
    private final List<RelationInfo<?, ?>> standaloneRelations = new ArrayList<>();
    private final ReentrantLock lock = new ReentrantLock();
    private final ThreadLocal<Transaction> current = new ThreadLocal<>();
    private final List<Object[]> subscriptions = new CopyOnWriteArrayList<>();
    private volatile boolean closed;

    BoxStore(File directory, List<EntityInfo<?>> entityInfos, Map<String, Map<String, Integer>> modelFlags) {
        this.directory = directory;
        String key = directory.getAbsolutePath();
        synchronized (STORES) {
            Data existing = STORES.get(key);
            if (existing == null) STORES.put(key, existing = new Data());
            data = existing;
        }
        for (EntityInfo<?> info : entityInfos) {
            infos.put(info.getEntityClass(), info);
            Map<String, Integer> flags = modelFlags.get(info.getDbName());
            List<Integer> unique = new ArrayList<>();
            for (Property<?> p : info.getAllProperties()) {
                Integer f = flags == null ? null : flags.get(p.dbName);
                if (f != null && (f & FLAG_UNIQUE) != 0) unique.add(p.ordinal);
            }
            int[] u = new int[unique.size()];
            for (int i = 0; i < u.length; i++) u[i] = unique.get(i);
            uniqueOrdinals.put(info.getEntityClass(), u);
            for (RelationInfo<?, ?> r : relationsOf(info)) if (r.relationId != 0) standaloneRelations.add(r);
        }
        defaultStore = this;
    }

    /** The RelationInfo constants the generated X_ class declares for its entity. */
    static List<RelationInfo<?, ?>> relationsOf(EntityInfo<?> info) {
        List<RelationInfo<?, ?>> result = new ArrayList<>();
        for (Field f : info.getClass().getFields()) {
            if (!Modifier.isStatic(f.getModifiers()) || !RelationInfo.class.isAssignableFrom(f.getType())) continue;
            try {
                RelationInfo<?, ?> r = (RelationInfo<?, ?>) f.get(null);
                if (r != null && r.sourceInfo == info) result.add(r);
            } catch (IllegalAccessException e) {
                throw new DbException("Cannot read " + f);
            }
        }
        return result;
    }

    public <T> Box<T> boxFor(Class<T> entityClass) {
        @SuppressWarnings("unchecked")
        Box<T> box = (Box<T>) boxes.get(entityClass);
        if (box == null) {
            box = new Box<>(this, entityClass, entityInfo(entityClass));
            boxes.put(entityClass, box);
        }
        return box;
    }

    @SuppressWarnings("unchecked")
    <T> EntityInfo<T> entityInfo(Class<T> entityClass) {
        EntityInfo<T> info = (EntityInfo<T>) infos.get(entityClass);
        if (info == null) throw new IllegalArgumentException(entityClass + " is not a known entity");
        return info;
    }

    public File getDirectory() {
        return directory;
    }

    public boolean isClosed() {
        return closed;
    }

    @Override
    public void close() {
        // Only marks the store closed and clears the fallback store; the rows stay in the static
        // map and nothing is released, unlike ObjectBox, which also releases its native database.
        closed = true;
        if (defaultStore == this) defaultStore = null;
    }

    /** Drops all data of a closed store. */
    public boolean deleteAllFiles() {
        if (!closed) throw new IllegalStateException("Store must be closed");
        return deleteAllFiles(directory);
    }

    public static boolean deleteAllFiles(File objectStoreDirectory) {
        synchronized (STORES) {
            // Nothing on disk is touched: the in-memory data for the absolute path is dropped, and
            // true only means such data existed, whereas ObjectBox deletes the database files in
            // the directory.
            return STORES.remove(objectStoreDirectory.getAbsolutePath()) != null;
        }
    }

    public void runInTx(Runnable runnable) {
        tx(true, tx -> {
            runnable.run();
            return null;
        });
    }

    public void runInReadTx(Runnable runnable) {
        tx(false, tx -> {
            runnable.run();
            return null;
        });
    }

    public <R> R callInTx(Callable<R> callable) throws Exception {
        try {
            return tx(true, tx -> {
                try {
                    return callable.call();
                } catch (Exception e) {
                    throw new WrappedException(e);
                }
            });
        } catch (WrappedException e) {
            throw (Exception) e.getCause();
        }
    }

    private static final class WrappedException extends RuntimeException {
        WrappedException(Exception cause) {
            super(cause);
        }
    }

    /**
     * Runs fn in a transaction of this thread: nested calls join the outer one. A write that throws
     * is rolled back; after a write commits, the subscribers of the changed entity classes run.
     */
    <R> R tx(boolean write, Function<Transaction, R> fn) {
        if (closed) throw new IllegalStateException("Store is closed");
        Transaction outer = current.get();
        if (outer != null) {
            if (write && outer.readOnly) throw new IllegalStateException("Cannot write in a read transaction");
            return fn.apply(outer);
        }
        Transaction tx = new Transaction(this, !write);
        R result;
        // One lock serializes every top-level transaction, reads included, whereas ObjectBox lets
        // read transactions run at the same time as each other and as a write.
        lock.lock();
        current.set(tx);
        try {
            result = fn.apply(tx);
        } catch (RuntimeException | Error e) {
            tx.abort();
            throw e;
        } finally {
            current.remove();
            lock.unlock();
        }
        // Subscribers run synchronously on the committing thread after the lock is released, and
        // only for classes a write changed; ObjectBox delivers data change notifications to
        // observers on its own background thread by default.
        for (Object[] s : subscriptions) if (tx.changed.contains(s[0])) ((Runnable) s[1]).run();
        return result;
    }

    /** Runs onChange after every committed write that changed entityClass; close() ends it. */
    @Internal
    public Closeable internalSubscribe(Class<?> entityClass, Runnable onChange) {
        Object[] subscription = {entityClass, onChange};
        subscriptions.add(subscription);
        return () -> subscriptions.remove(subscription);
    }

    /** The store an entity belongs to: its __boxStore field if it has one, else the last store built. */
    @Internal
    public static BoxStore storeOf(Object entity) {
        Field f = findField(entity.getClass(), "__boxStore");
        if (f != null) {
            try {
                Object store = f.get(entity);
                if (store != null) return (BoxStore) store;
            } catch (IllegalAccessException ignored) {
            }
        }
        BoxStore store = defaultStore;
        if (store == null) throw new DbException("Entity " + entity.getClass() + " is not attached to a store");
        return store;
    }

    Table table(EntityInfo<?> info) {
        return data.tables.computeIfAbsent(info.getEntityId(), k -> new Table());
    }

    /** Writes one complete row staged by a Cursor; key 0 takes the next id. */
    long writeRow(Transaction tx, EntityInfo<?> info, long key, Map<Integer, Object> values) {
        if (tx.readOnly) throw new IllegalStateException("Cannot put in a read transaction");
        Table table = table(info);
        Property<?>[] props = info.getAllProperties();
        Object[] row = new Object[props.length];
        for (Property<?> p : props) row[p.ordinal] = values.get(p.id);
        for (int ordinal : uniqueOrdinals.get(info.getEntityClass())) {
            Object v = row[ordinal];
            if (v == null) continue;
            for (Map.Entry<Long, Object[]> e : table.rows.entrySet()) {
                if (e.getKey() != key && Objects.equals(e.getValue()[ordinal], v)) {
                    throw new UniqueViolationException("Unique constraint for " + info.getEntityName() + "."
                            + props[ordinal].name + " would be violated by putting value " + v);
                }
            }
        }
        // Any explicit key is accepted here and raises lastId, so a put with key 50 into an empty
        // table makes the next new id 51; ObjectBox rejects a key at or above its id sequence
        // unless the id is declared assignable.
        long id = key != 0 ? key : table.lastId + 1;
        row[info.getIdProperty().ordinal] = id;
        long oldLast = table.lastId;
        if (id > table.lastId) table.lastId = id;
        Object[] old = table.rows.put(id, row);
        tx.undo.add(() -> {
            if (old == null) table.rows.remove(id);
            else table.rows.put(id, old);
            table.lastId = oldLast;
        });
        tx.changed.add(info.getEntityClass());
        return id;
    }

    boolean removeRow(Transaction tx, EntityInfo<?> info, long id) {
        // Unlike writeRow, this does no read-only check of its own, while ObjectBox refuses every
        // write inside a read transaction.
        Table table = table(info);
        Object[] old = table.rows.remove(id);
        if (old == null) return false;
        tx.undo.add(() -> table.rows.put(id, old));
        tx.changed.add(info.getEntityClass());
        for (RelationInfo<?, ?> r : standaloneRelations) {
            Map<Long, LinkedHashSet<Long>> links = links(r.relationId);
            if (r.sourceInfo == info && links.containsKey(id)) changeLinks(tx, r, id, null, Collections.emptyList(), true);
            if (r.targetInfo == info) {
                for (Long source : new ArrayList<>(links.keySet())) {
                    if (links.get(source).contains(id)) {
                        changeLinks(tx, r, source, Collections.emptyList(), Collections.singletonList(id), false);
                    }
                }
            }
        }
        return true;
    }

    private Map<Long, LinkedHashSet<Long>> links(int relationId) {
        return data.links.computeIfAbsent(relationId, k -> new HashMap<>());
    }

    private void changeLinks(Transaction tx, RelationInfo<?, ?> r, long sourceId, List<Long> add, List<Long> remove,
                             boolean removeAll) {
        Map<Long, LinkedHashSet<Long>> links = links(r.relationId);
        LinkedHashSet<Long> old = links.get(sourceId);
        LinkedHashSet<Long> now = old == null || removeAll ? new LinkedHashSet<>() : new LinkedHashSet<>(old);
        now.removeAll(remove);
        if (add != null) now.addAll(add);
        if (now.isEmpty()) links.remove(sourceId);
        else links.put(sourceId, now);
        tx.undo.add(() -> {
            if (old == null) links.remove(sourceId);
            else links.put(sourceId, old);
        });
        tx.changed.add(r.sourceInfo.getEntityClass());
    }

    /** Adds and removes links of a standalone to-many relation of the source entity sourceId. */
    @Internal
    public void internalChangeLinks(Transaction tx, RelationInfo<?, ?> relation, long sourceId, List<Long> add,
                                    List<Long> remove) {
        changeLinks(tx, relation, sourceId, add, remove, false);
    }

    /** The targets of a to-many relation: rows linked to sourceId, or for a backlink the target rows pointing to it. */
    @Internal
    public <T> List<T> internalRelationTargets(RelationInfo<?, T> relation, long sourceId) {
        return tx(false, tx -> {
            List<T> result = new ArrayList<>();
            Table table = table(relation.targetInfo);
            if (relation.isBacklink()) {
                int ordinal = relation.targetIdProperty.ordinal;
                for (Object[] row : table.rows.values()) {
                    Object v = row[ordinal];
                    if (v instanceof Number && ((Number) v).longValue() == sourceId) result.add(read(relation.targetInfo, row));
                }
            } else {
                LinkedHashSet<Long> linked = links(relation.relationId).get(sourceId);
                if (linked != null) {
                    // like the native relation index: ordered by target id
                    for (Long id : new java.util.TreeSet<>(linked)) {
                        Object[] row = table.rows.get(id);
                        if (row != null) result.add(read(relation.targetInfo, row));
                    }
                }
            }
            return result;
        });
    }

    /** Writes the pending changes of a to-many list in a transaction of its own. */
    @Internal
    public <T> void internalApplyToMany(ToMany<T> toMany, RelationInfo<Object, T> relation) {
        tx(true, tx -> {
            Cursor<Object> source = Cursor.open(tx, relation.sourceInfo);
            Cursor<T> target = Cursor.open(tx, relation.targetInfo);
            try {
                toMany.internalApplyToDb(source, target);
            } finally {
                source.close();
                target.close();
            }
            return null;
        });
    }

    @SuppressWarnings("unchecked")
    <T> T read(EntityInfo<T> info, Object[] row) {
        Reader<T> reader = (Reader<T>) readers.get(info.getEntityClass());
        if (reader == null) {
            reader = new Reader<>(info);
            readers.put(info.getEntityClass(), reader);
        }
        return reader.read(this, row);
    }

    static Field findField(Class<?> type, String name) {
        for (Class<?> c = type; c != null && c != Object.class; c = c.getSuperclass()) {
            try {
                Field f = c.getDeclaredField(name);
                f.setAccessible(true);
                return f;
            } catch (NoSuchFieldException ignored) {
            }
        }
        return null;
    }

    /**
     * Makes entities from rows as the native library does: the no-arg constructor, then each stored
     * value set straight into its field (absent values keep the constructor's defaults), to-one
     * target ids handed to the ToOne objects, and __boxStore attached.
     */
    static final class Reader<T> {
        final EntityInfo<T> info;
        final Constructor<T> constructor;
        final Field[] fields;
        final List<RelationInfo<?, ?>> toOnes = new ArrayList<>();
        final Field storeField;

        Reader(EntityInfo<T> info) {
            this.info = info;
            Class<T> type = info.getEntityClass();
            try {
                // Only a no-arg constructor is used, so an entity without one fails here, whereas
                // ObjectBox can also build entities through a constructor taking all properties.
                constructor = type.getDeclaredConstructor();
                constructor.setAccessible(true);
            } catch (NoSuchMethodException e) {
                throw new DbException(type + " has no no-arg constructor");
            }
            Property<T>[] props = info.getAllProperties();
            fields = new Field[props.length];
            for (Property<T> p : props) if (!p.isVirtual) fields[p.ordinal] = findField(type, p.name);
            for (RelationInfo<?, ?> r : relationsOf(info)) if (r.toOneGetter != null) toOnes.add(r);
            storeField = findField(type, "__boxStore");
        }

        @SuppressWarnings({"unchecked", "rawtypes"})
        T read(BoxStore store, Object[] row) {
            try {
                T entity = constructor.newInstance();
                for (Property<T> p : info.getAllProperties()) {
                    Object v = row[p.ordinal];
                    Field f = fields[p.ordinal];
                    if (v != null && f != null) f.set(entity, convert(f.getType(), v));
                }
                for (RelationInfo r : toOnes) {
                    Object v = row[r.targetIdProperty.ordinal];
                    ToOne<?> toOne = r.toOneGetter.getToOne(entity);
                    if (toOne != null && v != null) toOne.setTargetId(((Number) v).longValue());
                }
                if (storeField != null) storeField.set(entity, store);
                return entity;
            } catch (ReflectiveOperationException e) {
                throw new DbException("Cannot read " + info.getEntityName() + ": " + e);
            }
        }
    }

    static Object convert(Class<?> type, Object v) {
        if (!(v instanceof Number)) return v;
        Number n = (Number) v;
        if (type == long.class || type == Long.class) return n.longValue();
        if (type == int.class || type == Integer.class) return n.intValue();
        if (type == short.class || type == Short.class) return n.shortValue();
        if (type == byte.class || type == Byte.class) return n.byteValue();
        if (type == float.class || type == Float.class) return n.floatValue();
        if (type == double.class || type == Double.class) return n.doubleValue();
        if (type == boolean.class || type == Boolean.class) return n.longValue() != 0;
        return v;
    }
}

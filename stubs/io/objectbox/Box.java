// Stands in for ObjectBox 2.9.1 (io.objectbox.Box): pure Java, in memory, API used by the app only.
package io.objectbox;

import io.objectbox.annotation.apihint.Internal;
import io.objectbox.query.QueryBuilder;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;
import java.util.function.Predicate;

/** Puts, gets and removes the objects of one entity class; each call is one transaction. */
public class Box<T> {
    private final BoxStore store;
    private final Class<T> entityClass;
    private final EntityInfo<T> info;

    Box(BoxStore store, Class<T> entityClass, EntityInfo<T> info) {
        this.store = store;
        this.entityClass = entityClass;
        this.info = info;
    }

    public BoxStore getStore() {
        return store;
    }

    public Class<T> getEntityClass() {
        return entityClass;
    }

    public EntityInfo<T> getEntityInfo() {
        return info;
    }

    public long getId(T entity) {
        return info.getIdGetter().getId(entity);
    }

    /** Puts the object (a new id is assigned when its id is 0) and returns its id. */
    public long put(T entity) {
        return store.tx(true, tx -> {
            Cursor<T> cursor = Cursor.open(tx, info);
            try {
                return cursor.put(entity);
            } finally {
                cursor.close();
            }
        });
    }

    @SafeVarargs
    public final void put(T... entities) {
        if (entities != null) put(java.util.Arrays.asList(entities));
    }

    public void put(Collection<T> entities) {
        if (entities == null || entities.isEmpty()) return;
        store.tx(true, tx -> {
            Cursor<T> cursor = Cursor.open(tx, info);
            try {
                for (T entity : entities) cursor.put(entity);
            } finally {
                cursor.close();
            }
            return null;
        });
    }

    public T get(long id) {
        return store.tx(false, tx -> {
            Object[] row = store.table(info).rows.get(id);
            return row == null ? null : store.read(info, row);
        });
    }

    /** The objects with the given ids, skipping ids that don't exist. */
    public List<T> get(Iterable<Long> ids) {
        return store.tx(false, tx -> {
            List<T> result = new ArrayList<>();
            for (Long id : ids) {
                Object[] row = store.table(info).rows.get(id);
                if (row != null) result.add(store.read(info, row));
            }
            return result;
        });
    }

    public List<T> getAll() {
        return find(row -> true);
    }

    public long count() {
        return store.tx(false, tx -> (long) store.table(info).rows.size());
    }

    public boolean isEmpty() {
        return count() == 0;
    }

    public boolean remove(long id) {
        return store.tx(true, tx -> store.removeRow(tx, info, id));
    }

    public void remove(long... ids) {
        if (ids == null) return;
        store.tx(true, tx -> {
            for (long id : ids) store.removeRow(tx, info, id);
            return null;
        });
    }

    public void removeByIds(Collection<Long> ids) {
        if (ids == null) return;
        store.tx(true, tx -> {
            for (Long id : ids) store.removeRow(tx, info, id);
            return null;
        });
    }

    public void remove(T entity) {
        remove(getId(entity));
    }

    @SafeVarargs
    public final void remove(T... entities) {
        if (entities != null) remove(java.util.Arrays.asList(entities));
    }

    public void remove(Collection<T> entities) {
        if (entities == null) return;
        List<Long> ids = new ArrayList<>();
        for (T entity : entities) ids.add(getId(entity));
        removeByIds(ids);
    }

    public void removeAll() {
        store.tx(true, tx -> {
            for (Long id : new ArrayList<>(store.table(info).rows.keySet())) store.removeRow(tx, info, id);
            return null;
        });
    }

    public QueryBuilder<T> query() {
        return new QueryBuilder<>(this);
    }

    /** The rows (values by property ordinal) matching the filter, in id order; rows are never changed in place. */
    @Internal
    public List<Object[]> internalRows(Predicate<Object[]> filter) {
        return store.tx(false, tx -> {
            List<Object[]> result = new ArrayList<>();
            for (Object[] row : store.table(info).rows.values()) if (filter.test(row)) result.add(row);
            return result;
        });
    }

    /** Makes the object of a row from internalRows. */
    @Internal
    public T internalRead(Object[] row) {
        return store.read(info, row);
    }

    private List<T> find(Predicate<Object[]> filter) {
        List<T> result = new ArrayList<>();
        for (Object[] row : internalRows(filter)) result.add(store.read(info, row));
        return result;
    }
}

// Stands in for ObjectBox 2.9.1 (io.objectbox.query.Query): pure Java, in memory, API used by the app only.
package io.objectbox.query;

import io.objectbox.Box;
import io.objectbox.exception.NonUniqueResultException;

import java.io.Closeable;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;
import java.util.function.Predicate;

/** A built query; each call runs it again over the current rows. */
public class Query<T> implements Closeable {
    private final Box<T> box;
    private final Predicate<Object[]> filter;
    private final Comparator<Object[]> order;

    Query(Box<T> box, Predicate<Object[]> filter, Comparator<Object[]> order) {
        this.box = box;
        this.filter = filter;
        this.order = order;
    }

    public Box<T> getBox() {
        return box;
    }

    private List<Object[]> rows() {
        List<Object[]> rows = box.internalRows(filter);
        if (order != null) rows.sort(order);
        return rows;
    }

    public List<T> find() {
        return find(0, 0);
    }

    /** The results from offset on; limit 0 means all. */
    public List<T> find(long offset, long limit) {
        List<Object[]> rows = rows();
        List<T> result = new ArrayList<>();
        for (int i = (int) Math.min(offset, rows.size()); i < rows.size(); i++) {
            if (limit > 0 && result.size() >= limit) break;
            result.add(box.internalRead(rows.get(i)));
        }
        return result;
    }

    public T findFirst() {
        List<Object[]> rows = rows();
        return rows.isEmpty() ? null : box.internalRead(rows.get(0));
    }

    /** The only result, or null; more than one result throws NonUniqueResultException. */
    public T findUnique() {
        List<Object[]> rows = rows();
        if (rows.size() > 1) throw new NonUniqueResultException("Query does not have a unique result (result count: " + rows.size() + ")");
        return rows.isEmpty() ? null : box.internalRead(rows.get(0));
    }

    public long[] findIds() {
        List<Object[]> rows = rows();
        int idOrdinal = box.getEntityInfo().getIdProperty().ordinal;
        long[] ids = new long[rows.size()];
        for (int i = 0; i < ids.length; i++) ids[i] = ((Number) rows.get(i)[idOrdinal]).longValue();
        return ids;
    }

    public long count() {
        return box.internalRows(filter).size();
    }

    /** Removes all matching objects and returns how many. */
    public long remove() {
        long[] ids = findIds();
        box.remove(ids);
        return ids.length;
    }

    /**
     * Does nothing in this stub, unlike ObjectBox, where close releases the query's native
     * resources.
     */
    @Override
    public void close() {
    }
}

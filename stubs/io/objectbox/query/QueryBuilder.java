// Stands in for ObjectBox 2.9.1 (io.objectbox.query.QueryBuilder): pure Java, in memory, API used by the app only.
package io.objectbox.query;

import io.objectbox.Box;
import io.objectbox.Property;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;
import java.util.Locale;
import java.util.function.Predicate;

/**
 * Collects conditions over property values. Conditions not joined by and()/or() are all required;
 * and()/or() combine the previous condition with the next one, left to right, so
 * a.and().b.or().c means (a AND b) OR c. String conditions ignore case unless told otherwise.
 */
public class QueryBuilder<T> {
    public static final int DESCENDING = 1;
    public static final int CASE_SENSITIVE = 2;
    /**
     * UNSIGNED is never read in order(), so a negative number still sorts below a positive one
     * here, whereas in ObjectBox this flag makes integers sort as unsigned values.
     */
    public static final int UNSIGNED = 4;
    public static final int NULLS_LAST = 8;
    public static final int NULLS_ZERO = 16;

    public enum StringOrder {CASE_INSENSITIVE, CASE_SENSITIVE}

    private final Box<T> box;
    private final List<Predicate<Object[]>> conditions = new ArrayList<>();
    private Comparator<Object[]> order;
    private int combine; // 0 none, 1 and, 2 or

    public QueryBuilder(Box<T> box) {
        this.box = box;
    }

    private QueryBuilder<T> add(Predicate<Object[]> condition) {
        if (combine != 0) {
            Predicate<Object[]> last = conditions.remove(conditions.size() - 1);
            condition = combine == 1 ? last.and(condition) : last.or(condition);
            combine = 0;
        }
        conditions.add(condition);
        return this;
    }

    private QueryBuilder<T> operator(int op) {
        if (conditions.isEmpty()) throw new IllegalStateException("No previous condition. Use operators like and() and or() only between two conditions.");
        if (combine != 0) throw new IllegalStateException("Another operator is pending. Use operators like and() and or() only between two conditions.");
        combine = op;
        return this;
    }

    public QueryBuilder<T> and() {
        return operator(1);
    }

    public QueryBuilder<T> or() {
        return operator(2);
    }

    private static Long number(Object v) {
        return v instanceof Number ? ((Number) v).longValue() : null;
    }

    private static int compareStrings(String a, String b, boolean caseSensitive) {
        return caseSensitive ? a.compareTo(b) : a.toLowerCase(Locale.ROOT).compareTo(b.toLowerCase(Locale.ROOT));
    }

    private QueryBuilder<T> longCondition(Property<T> p, Predicate<Long> test) {
        return add(row -> {
            Long v = number(row[p.ordinal]);
            return v != null && test.test(v);
        });
    }

    private QueryBuilder<T> stringCondition(Property<T> p, Predicate<String> test) {
        return add(row -> row[p.ordinal] instanceof String && test.test((String) row[p.ordinal]));
    }

    public QueryBuilder<T> equal(Property<T> property, long value) {
        return longCondition(property, v -> v == value);
    }

    public QueryBuilder<T> notEqual(Property<T> property, long value) {
        return longCondition(property, v -> v != value);
    }

    public QueryBuilder<T> equal(Property<T> property, boolean value) {
        return equal(property, value ? 1 : 0);
    }

    public QueryBuilder<T> notEqual(Property<T> property, boolean value) {
        return notEqual(property, value ? 1 : 0);
    }

    public QueryBuilder<T> less(Property<T> property, long value) {
        return longCondition(property, v -> v < value);
    }

    public QueryBuilder<T> greater(Property<T> property, long value) {
        return longCondition(property, v -> v > value);
    }

    public QueryBuilder<T> between(Property<T> property, long value1, long value2) {
        return longCondition(property, v -> v >= value1 && v <= value2);
    }

    public QueryBuilder<T> in(Property<T> property, long[] values) {
        return longCondition(property, v -> {
            for (long value : values) if (v == value) return true;
            return false;
        });
    }

    public QueryBuilder<T> isNull(Property<T> property) {
        return add(row -> row[property.ordinal] == null);
    }

    public QueryBuilder<T> notNull(Property<T> property) {
        return add(row -> row[property.ordinal] != null);
    }

    public QueryBuilder<T> equal(Property<T> property, String value) {
        return equal(property, value, StringOrder.CASE_INSENSITIVE);
    }

    public QueryBuilder<T> equal(Property<T> property, String value, StringOrder order) {
        boolean cs = order == StringOrder.CASE_SENSITIVE;
        return stringCondition(property, v -> compareStrings(v, value, cs) == 0);
    }

    public QueryBuilder<T> notEqual(Property<T> property, String value) {
        return notEqual(property, value, StringOrder.CASE_INSENSITIVE);
    }

    public QueryBuilder<T> notEqual(Property<T> property, String value, StringOrder order) {
        boolean cs = order == StringOrder.CASE_SENSITIVE;
        return stringCondition(property, v -> compareStrings(v, value, cs) != 0);
    }

    public QueryBuilder<T> contains(Property<T> property, String value) {
        String lower = value.toLowerCase(Locale.ROOT);
        return stringCondition(property, v -> v.toLowerCase(Locale.ROOT).contains(lower));
    }

    public QueryBuilder<T> startsWith(Property<T> property, String value) {
        String lower = value.toLowerCase(Locale.ROOT);
        return stringCondition(property, v -> v.toLowerCase(Locale.ROOT).startsWith(lower));
    }

    public QueryBuilder<T> endsWith(Property<T> property, String value) {
        String lower = value.toLowerCase(Locale.ROOT);
        return stringCondition(property, v -> v.toLowerCase(Locale.ROOT).endsWith(lower));
    }

    public QueryBuilder<T> order(Property<T> property) {
        return order(property, 0);
    }

    public QueryBuilder<T> orderDesc(Property<T> property) {
        return order(property, DESCENDING);
    }

    /** Adds a sort key; earlier keys rank first, ties keep id order. Nulls sort first unless NULLS_LAST. */
    @SuppressWarnings({"unchecked", "rawtypes"})
    public QueryBuilder<T> order(Property<T> property, int flags) {
        boolean cs = (flags & CASE_SENSITIVE) != 0;
        boolean nullsLast = (flags & NULLS_LAST) != 0;
        Comparator<Object[]> key = (a, b) -> {
            Object x = a[property.ordinal], y = b[property.ordinal];
            if ((flags & NULLS_ZERO) != 0) {
                if (x == null) x = 0L;
                if (y == null) y = 0L;
            }
            if (x == null || y == null) {
                if (x == y) return 0;
                int c = x == null ? -1 : 1;
                return nullsLast ? -c : c;
            }
            int c;
            if (x instanceof String) c = compareStrings((String) x, (String) y, cs);
            else if (x instanceof Number) c = Double.compare(((Number) x).doubleValue(), ((Number) y).doubleValue());
            else c = ((Comparable) x).compareTo(y);
            return (flags & DESCENDING) != 0 ? -c : c;
        };
        order = order == null ? key : order.thenComparing(key);
        return this;
    }

    public Query<T> build() {
        if (combine != 0) throw new IllegalStateException("Incomplete logic condition. Use or()/and() between two conditions only.");
        List<Predicate<Object[]>> all = new ArrayList<>(conditions);
        Predicate<Object[]> filter = row -> {
            for (Predicate<Object[]> c : all) if (!c.test(row)) return false;
            return true;
        };
        return new Query<>(box, filter, order);
    }
}

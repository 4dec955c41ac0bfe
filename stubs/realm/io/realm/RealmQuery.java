// Stand-in for Realm's io.realm.RealmQuery: Realm's real runtime needs native Android libraries
// and a bytecode transformer, which can't run here. Conditions are evaluated on the stored objects'
// fields by reflection; dotted paths follow links, and a null link on the way matches nothing.
package io.realm;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.Date;
import java.util.HashSet;
import java.util.List;
import java.util.Set;
import java.util.function.Predicate;
import java.util.function.UnaryOperator;

public class RealmQuery<E> {
    private final RealmStore store;
    private final Class<E> clazz;
    private final List<Predicate<Object>> conditions = new ArrayList<>();
    /** sort and distinct steps, applied in the order they were added, after the conditions. */
    private final List<UnaryOperator<List<E>>> steps = new ArrayList<>();

    RealmQuery(RealmStore store, Class<E> clazz) {
        this.store = store;
        this.clazz = clazz;
    }

    private RealmQuery(RealmQuery<E> other) {
        this(other.store, other.clazz);
        conditions.addAll(other.conditions);
        steps.addAll(other.steps);
    }

    private RealmQuery<E> where(String path, Predicate<Object> test) {
        RealmStore.typeAt(clazz, path);
        conditions.add(row -> {
            Object v = RealmStore.valueAt(row, path);
            return v != RealmStore.MISSING && test.test(v);
        });
        return this;
    }

    /**
     * Used by equalTo, which here takes only String, Integer, Boolean and Date values, whereas
     * Realm also has Long, Double, Float, Short, Byte and other overloads.
     */
    private RealmQuery<E> equal(String path, Object value) {
        return where(path, v -> RealmStore.same(v, value));
    }

    private RealmQuery<E> notEqual(String path, Object value) {
        return where(path, v -> !RealmStore.same(v, value));
    }

    private RealmQuery<E> greater(String path, Object value) {
        return where(path, v -> v != null && RealmStore.compare(v, value) > 0);
    }

    // A null value means "the field is null".
    public RealmQuery<E> equalTo(String fieldName, String value) { return equal(fieldName, value); }
    public RealmQuery<E> equalTo(String fieldName, Integer value) { return equal(fieldName, value); }
    public RealmQuery<E> equalTo(String fieldName, Boolean value) { return equal(fieldName, value); }
    public RealmQuery<E> equalTo(String fieldName, Date value) { return equal(fieldName, value); }

    // A null value means "the field is not null".
    public RealmQuery<E> notEqualTo(String fieldName, String value) { return notEqual(fieldName, value); }
    public RealmQuery<E> notEqualTo(String fieldName, Boolean value) { return notEqual(fieldName, value); }
    public RealmQuery<E> notEqualTo(String fieldName, Date value) { return notEqual(fieldName, value); }

    /**
     * Only int and Date here, while Realm's greaterThan also accepts long, float and double.
     */
    public RealmQuery<E> greaterThan(String fieldName, int value) { return greater(fieldName, value); }
    public RealmQuery<E> greaterThan(String fieldName, Date value) { return greater(fieldName, value); }

    /** Stable sort; null values come first in ascending order and last in descending order. */
    public RealmQuery<E> sort(String fieldName, Sort sortOrder) {
        RealmStore.typeAt(clazz, fieldName);
        Comparator<E> byField = (a, b) -> {
            Object x = value(a, fieldName), y = value(b, fieldName);
            if (x == null || y == null) return x == null ? (y == null ? 0 : -1) : 1;
            return RealmStore.compare(x, y);
        };
        Comparator<E> order = sortOrder == Sort.DESCENDING ? byField.reversed() : byField;
        steps.add(rows -> {
            List<E> sorted = new ArrayList<>(rows);
            sorted.sort(order);
            return sorted;
        });
        return this;
    }

    /** Keeps the first object of each value of the field, in the current order. */
    public RealmQuery<E> distinct(String fieldName) {
        RealmStore.typeAt(clazz, fieldName);
        steps.add(rows -> {
            Set<Object> seen = new HashSet<>();
            List<E> kept = new ArrayList<>();
            for (E row : rows) {
                if (seen.add(RealmStore.key(value(row, fieldName)))) kept.add(row);
            }
            return kept;
        });
        return this;
    }

    private static Object value(Object row, String path) {
        Object v = RealmStore.valueAt(row, path);
        return v == RealmStore.MISSING ? null : v;
    }

    public RealmResults<E> findAll() {
        return new RealmResults<>(store, new RealmQuery<>(this));
    }

    public E findFirst() {
        List<E> rows = evaluate();
        return rows.isEmpty() ? null : rows.get(0);
    }

    List<E> evaluate() {
        List<E> rows = new ArrayList<>();
        for (E row : store.snapshot(clazz)) {
            boolean match = true;
            // Conditions are always combined with AND. There is no or(), not() or beginGroup() as
            // in Realm.
            for (Predicate<Object> c : conditions) {
                if (!c.test(row)) {
                    match = false;
                    break;
                }
            }
            if (match) rows.add(row);
        }
        for (UnaryOperator<List<E>> step : steps) {
            rows = step.apply(rows);
        }
        return rows;
    }

    Class<E> clazz() {
        return clazz;
    }
}

// Stand-in for Realm's io.realm.RealmResults: Realm's real runtime needs native Android libraries
// and a bytecode transformer, which can't run here. A live, read-only list: after each commit it
// re-runs its query (on its own looper thread if it was made on one), then calls its change
// listeners on the main looper.
package io.realm;

import android.os.Handler;
import android.os.Looper;

import java.util.AbstractList;
import java.util.Collections;
import java.util.Iterator;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

public class RealmResults<E> extends AbstractList<E> implements OrderedRealmCollection<E> {
    private final RealmQuery<E> query;
    private final Thread ownerThread = Thread.currentThread();
    private final Looper ownerLooper = Looper.myLooper();
    private final List<RealmChangeListener<RealmResults<E>>> listeners = new CopyOnWriteArrayList<>();
    private volatile List<E> rows;

    RealmResults(RealmStore store, RealmQuery<E> query) {
        this.query = query;
        this.rows = query.evaluate();
        store.register(this);
    }

    @Override
    public E get(int location) {
        return rows.get(location);
    }

    @Override
    public int size() {
        return rows.size();
    }

    /** Iterates over the rows as they were when iteration started. */
    @Override
    public Iterator<E> iterator() {
        return Collections.unmodifiableList(rows).iterator();
    }

    /** Long for integer fields, Double for floating-point ones; null values are skipped. */
    public Number sum(String fieldName) {
        Class<?> type = RealmStore.typeAt(query.clazz(), fieldName);
        boolean floating = type == float.class || type == double.class || type == Float.class || type == Double.class;
        long longSum = 0;
        double doubleSum = 0;
        for (E row : rows) {
            Object v = RealmStore.valueAt(row, fieldName);
            if (!(v instanceof Number)) continue;
            if (floating) doubleSum += ((Number) v).doubleValue();
            else longSum += ((Number) v).longValue();
        }
        return floating ? (Number) doubleSum : (Number) longSum;
    }

    public void addChangeListener(RealmChangeListener<RealmResults<E>> listener) {
        // Realm also throws IllegalStateException when the calling thread has no looper; this stub
        // accepts a listener on any thread.
        if (listener == null) throw new IllegalArgumentException("Listener should not be null");
        listeners.add(listener);
    }

    public void removeChangeListener(RealmChangeListener<RealmResults<E>> listener) {
        listeners.remove(listener);
    }

    public void removeAllChangeListeners() {
        listeners.clear();
    }

    /** Called by the store after a commit. */
    void storeChanged() {
        if (ownerLooper == null || Thread.currentThread() == ownerThread) {
            rows = query.evaluate();
            // Listeners run after every commit, even one that left these rows unchanged, and
            // always on the main looper; Realm calls them only on a change, on the results' own
            // looper thread.
            if (!listeners.isEmpty()) new Handler(Looper.getMainLooper()).post(this::notifyListeners);
        } else {
            new Handler(ownerLooper).post(() -> {
                rows = query.evaluate();
                notifyListeners();
            });
        }
    }

    private void notifyListeners() {
        for (RealmChangeListener<RealmResults<E>> listener : listeners) {
            listener.onChange(this);
        }
    }
}

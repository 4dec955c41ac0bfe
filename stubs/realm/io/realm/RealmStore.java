// Stand-in for Realm's storage engine (not a Realm class): Realm's real runtime needs native Android
// libraries and a bytecode transformer, which can't run here. One store per Realm file keeps the
// model objects themselves in memory, per class in insertion order, and reads their fields by
// reflection; it is read from its file on first use and saved to it after each commit (RealmFile).
package io.realm;

import io.realm.annotations.PrimaryKey;

import java.io.File;
import java.lang.ref.WeakReference;
import java.lang.reflect.Field;
import java.lang.reflect.Modifier;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.HashMap;
import java.util.IdentityHashMap;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;

final class RealmStore {
    /** Marks a dotted path that runs into a null link: such a row matches no condition. */
    static final Object MISSING = new Object();

    private static final Map<Class<?>, Map<String, Field>> FIELDS = new ConcurrentHashMap<>();
    /** Open stores by file path (by configuration for one without a file). */
    private static final Map<Object, RealmStore> OPEN = new HashMap<>();

    /** The store's file, or null to keep it in memory only. */
    final File file;
    final long schemaVersion;
    final Map<Class<?>, List<RealmObject>> objects = new LinkedHashMap<>();
    private final List<WeakReference<RealmResults<?>>> live = new ArrayList<>();
    /** Write transactions belong to a thread, as with Realm (whose instances are per thread). */
    private final ThreadLocal<Boolean> inTransaction = ThreadLocal.withInitial(() -> false);

    private RealmStore(File file, long schemaVersion) {
        this.file = file;
        this.schemaVersion = schemaVersion;
    }

    /** The store of the configuration's file, read from the file (and migrated) on first use. */
    static synchronized RealmStore open(RealmConfiguration configuration) {
        Object key = configuration.file != null ? configuration.file.getAbsolutePath() : configuration;
        RealmStore store = OPEN.get(key);
        if (store == null) {
            store = new RealmStore(configuration.file, configuration.schemaVersion);
            if (store.file != null && store.file.exists()) RealmFile.load(store, configuration);
            OPEN.put(key, store);
        }
        return store;
    }

    /** Forgets the open stores, as a new process would: each is read again from its file. */
    static synchronized void dropAll() {
        OPEN.clear();
    }

    // ----- transactions -----

    boolean isInTransaction() {
        return inTransaction.get();
    }

    void begin() {
        // This only sets a per-thread flag, so two threads can write at once and beginning twice
        // is not refused; Realm's beginTransaction blocks while another thread holds the write and
        // throws when one is already open.
        inTransaction.set(true);
    }

    void cancel() {
        // This only clears the flag: objects created or changed during the transaction stay
        // stored, whereas Realm's cancelTransaction discards those changes.
        inTransaction.set(false);
    }

    /**
     * Ends the transaction, stores unmanaged objects that stored ones now link to (as Realm does
     * when a link is set on a managed object), saves the store to its file, then re-runs every
     * live result.
     */
    void commit() {
        // A commit without a begun transaction is not refused here, unlike Realm, which throws
        // IllegalStateException.
        inTransaction.set(false);
        List<RealmResults<?>> targets = new ArrayList<>();
        synchronized (this) {
            Set<Object> seen = Collections.newSetFromMap(new IdentityHashMap<>());
            for (List<RealmObject> list : new ArrayList<>(objects.values())) {
                for (RealmObject o : new ArrayList<>(list)) {
                    store(o, seen);
                }
            }
            if (file != null) RealmFile.save(this);
            for (Iterator<WeakReference<RealmResults<?>>> it = live.iterator(); it.hasNext(); ) {
                RealmResults<?> r = it.next().get();
                if (r == null) it.remove(); else targets.add(r);
            }
        }
        for (RealmResults<?> r : targets) {
            r.storeChanged();
        }
    }

    synchronized void register(RealmResults<?> results) {
        live.add(new WeakReference<>(results));
    }

    // ----- objects -----

    synchronized <E> List<E> snapshot(Class<E> cls) {
        List<RealmObject> list = objects.get(cls);
        List<E> copy = new ArrayList<>();
        if (list != null) {
            for (RealmObject o : list) copy.add(cls.cast(o));
        }
        return copy;
    }

    synchronized boolean isEmpty() {
        for (List<RealmObject> list : objects.values()) {
            if (!list.isEmpty()) return false;
        }
        return true;
    }

    /** Keeps the object and everything it links to, each replacing a stored one with its primary key. */
    synchronized void insertOrUpdate(RealmObject obj) {
        store(obj, Collections.newSetFromMap(new IdentityHashMap<>()));
    }

    synchronized <E extends RealmObject> E create(Class<E> cls) {
        E obj = instantiate(cls);
        store(obj, Collections.newSetFromMap(new IdentityHashMap<>()));
        return obj;
    }

    private void store(RealmObject obj, Set<Object> seen) {
        if (obj == null || !seen.add(obj)) return;
        if (obj.realm$store != this) {
            List<RealmObject> list = objects.computeIfAbsent(obj.getClass(), k -> new ArrayList<>());
            Field pk = primaryKey(obj.getClass());
            int at = list.size();
            if (pk != null) {
                Object key = read(obj, pk);
                for (int i = list.size() - 1; i >= 0; i--) {
                    RealmObject old = list.get(i);
                    if (same(read(old, pk), key)) {
                        list.remove(i);
                        old.realm$store = null;
                        at = i;
                    }
                }
            }
            list.add(at, obj);
            obj.realm$store = this;
        }
        for (Field f : fields(obj.getClass()).values()) {
            Object v = read(obj, f);
            if (v instanceof RealmObject) {
                store((RealmObject) v, seen);
            } else if (v instanceof Collection) {
                for (Object e : new ArrayList<>((Collection<?>) v)) {
                    if (e instanceof RealmObject) store((RealmObject) e, seen);
                }
            }
        }
    }

    // ----- reflection -----

    static <E> E instantiate(Class<E> cls) {
        try {
            java.lang.reflect.Constructor<E> c = cls.getDeclaredConstructor();
            c.setAccessible(true);
            return c.newInstance();
        } catch (ReflectiveOperationException e) {
            throw new IllegalArgumentException("Cannot create " + cls.getName(), e);
        }
    }

    /** The persisted fields of a model class by name, walking up to RealmObject. */
    static Map<String, Field> fields(Class<?> cls) {
        return FIELDS.computeIfAbsent(cls, k -> {
            Map<String, Field> map = new LinkedHashMap<>();
            for (Class<?> c = k; c != null && c != RealmObject.class && c != Object.class; c = c.getSuperclass()) {
                for (Field f : c.getDeclaredFields()) {
                    int m = f.getModifiers();
                    if (Modifier.isStatic(m) || Modifier.isTransient(m) || map.containsKey(f.getName())) continue;
                    f.setAccessible(true);
                    map.put(f.getName(), f);
                }
            }
            return map;
        });
    }

    static Field field(Class<?> cls, String name) {
        Field f = fields(cls).get(name);
        if (f == null) {
            throw new IllegalArgumentException("Invalid field name: '" + name + "' in " + cls.getSimpleName());
        }
        return f;
    }

    static Field primaryKey(Class<?> cls) {
        for (Field f : fields(cls).values()) {
            if (f.isAnnotationPresent(PrimaryKey.class)) return f;
        }
        return null;
    }

    static Object read(Object obj, Field f) {
        try {
            return f.get(obj);
        } catch (IllegalAccessException e) {
            throw new IllegalStateException(e);
        }
    }

    static void write(Object obj, Field f, Object value) {
        if (value instanceof Number) value = number((Number) value, f.getType());
        try {
            f.set(obj, value);
        } catch (IllegalAccessException e) {
            throw new IllegalStateException(e);
        }
    }

    /** The number as the given (primitive or boxed) number type; unchanged for other types. */
    static Object number(Number n, Class<?> t) {
        if (t == long.class || t == Long.class) return n.longValue();
        if (t == int.class || t == Integer.class) return n.intValue();
        if (t == short.class || t == Short.class) return n.shortValue();
        if (t == byte.class || t == Byte.class) return n.byteValue();
        if (t == double.class || t == Double.class) return n.doubleValue();
        if (t == float.class || t == Float.class) return n.floatValue();
        return n;
    }

    /** The value at a dotted path such as "user.userId", or MISSING when a link on the way is null. */
    static Object valueAt(Object obj, String path) {
        Object v = obj;
        for (String name : path.split("\\.")) {
            if (v == null) return MISSING;
            v = read(v, field(v.getClass(), name));
        }
        return v;
    }

    /** The declared type at a dotted path; also checks that the path names existing fields. */
    static Class<?> typeAt(Class<?> cls, String path) {
        Class<?> t = cls;
        for (String name : path.split("\\.")) {
            t = field(t, name).getType();
        }
        return t;
    }

    // ----- comparing values -----

    /** Equality as Realm compares stored values: numbers by value across boxed types. */
    static boolean same(Object a, Object b) {
        if (a == null || b == null) return a == b;
        if (a instanceof Number && b instanceof Number) return compare(a, b) == 0;
        return a.equals(b);
    }

    /** Orders non-null values: numbers by value across types, dates, strings, booleans. */
    @SuppressWarnings({"unchecked", "rawtypes"})
    static int compare(Object a, Object b) {
        if (a instanceof Number && b instanceof Number) {
            Number x = (Number) a, y = (Number) b;
            if (x instanceof Double || x instanceof Float || y instanceof Double || y instanceof Float) {
                return Double.compare(x.doubleValue(), y.doubleValue());
            }
            return Long.compare(x.longValue(), y.longValue());
        }
        return ((Comparable) a).compareTo(b);
    }

    /** A key for distinct(): equal values (numbers of any boxed type) give equal keys. */
    static Object key(Object v) {
        if (v instanceof Double || v instanceof Float) return ((Number) v).doubleValue();
        if (v instanceof Number) return ((Number) v).longValue();
        return v;
    }
}

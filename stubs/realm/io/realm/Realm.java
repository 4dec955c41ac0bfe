// Stand-in for Realm's io.realm.Realm: Realm's real runtime needs native Android libraries and a
// bytecode transformer, which can't run here. A Realm is a handle on the store of its
// configuration's file, so every instance on one file sees the same objects.
package io.realm;

import android.content.Context;

public class Realm {
    static Context applicationContext;
    private static RealmConfiguration defaultConfiguration;

    final RealmStore store;

    private Realm(RealmConfiguration configuration) {
        this.store = RealmStore.open(configuration);
    }

    /** As at a process start, open stores are forgotten: each is read again from its file on first use. */
    public static synchronized void init(Context context) {
        RealmStore.dropAll();
        Context app = context.getApplicationContext();
        applicationContext = app != null ? app : context;
    }

    public static synchronized void setDefaultConfiguration(RealmConfiguration configuration) {
        if (configuration == null) throw new IllegalArgumentException("A non-null RealmConfiguration must be provided");
        defaultConfiguration = configuration;
    }

    /** Without a default configuration set, one with the default settings is used. */
    public static synchronized Realm getDefaultInstance() {
        if (defaultConfiguration == null) defaultConfiguration = new RealmConfiguration.Builder().build();
        // A new Realm object is made on every call, whereas Realm hands back the thread's cached,
        // reference-counted instance for the same configuration.
        return new Realm(defaultConfiguration);
    }

    public static Realm getInstance(RealmConfiguration configuration) {
        if (configuration == null) throw new IllegalArgumentException("A non-null RealmConfiguration must be provided");
        return new Realm(configuration);
    }

    public <E extends RealmObject> RealmQuery<E> where(Class<E> clazz) {
        return new RealmQuery<>(store, clazz);
    }

    public <E extends RealmObject> E createObject(Class<E> clazz) {
        return store.create(clazz);
    }

    /** Keeps the given object (and the objects it links to) in the store. */
    public void insertOrUpdate(RealmObject object) {
        store.insertOrUpdate(object);
    }

    /** Keeps the given object itself and returns it. */
    public <E extends RealmObject> E copyToRealmOrUpdate(E object) {
        store.insertOrUpdate(object);
        return object;
    }

    public boolean isEmpty() {
        return store.isEmpty();
    }

    public boolean isInTransaction() {
        return store.isInTransaction();
    }

    /** A transaction already open on this thread stays open. */
    public void beginTransaction() {
        store.begin();
    }

    /** Live results re-run their queries; their change listeners run on the main looper. */
    public void commitTransaction() {
        store.commit();
    }

    /** Ends the transaction; changes made to the objects are not undone. */
    public void cancelTransaction() {
        store.cancel();
    }

    /**
     * Runs the transaction and commits it. Called inside a transaction it joins that one (where
     * Realm would throw), and still commits at the end.
     */
    public void executeTransaction(Transaction transaction) {
        // A null transaction is not checked up front: a transaction is begun, the
        // NullPointerException cancels it and is rethrown. Realm throws IllegalArgumentException
        // before beginning.
        if (!isInTransaction()) beginTransaction();
        try {
            transaction.execute(this);
        } catch (RuntimeException | Error e) {
            if (isInTransaction()) cancelTransaction();
            throw e;
        }
        if (isInTransaction()) commitTransaction();
    }

    /** Runs at once on the calling thread, then calls onSuccess (or onError if it threw). */
    public void executeTransactionAsync(Transaction transaction, Transaction.OnSuccess onSuccess, Transaction.OnError onError) {
        try {
            executeTransaction(transaction);
        } catch (RuntimeException | Error e) {
            if (onError == null) throw e;
            onError.onError(e);
            return;
        }
        if (onSuccess != null) onSuccess.onSuccess();
    }

    /** Harmless: the store stays open and this instance stays usable. */
    public void close() {
    }

    public interface Transaction {
        void execute(Realm realm);

        interface OnSuccess {
            void onSuccess();
        }

        interface OnError {
            void onError(Throwable error);
        }
    }
}

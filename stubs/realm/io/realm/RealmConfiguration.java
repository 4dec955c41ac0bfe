// Stand-in for Realm's io.realm.RealmConfiguration: Realm's real runtime needs native Android
// libraries and a bytecode transformer, which can't run here. Each built configuration owns one
// in-memory store, shared by every Realm opened with it.
package io.realm;

public class RealmConfiguration {
    final long schemaVersion;
    final RealmMigration migration;
    private RealmStore store;

    private RealmConfiguration(Builder builder) {
        this.schemaVersion = builder.schemaVersion;
        this.migration = builder.migration;
    }

    synchronized RealmStore store() {
        if (store == null) store = new RealmStore();
        return store;
    }

    public static class Builder {
        private long schemaVersion;
        private RealmMigration migration;

        public Builder() {
        }

        public Builder schemaVersion(long schemaVersion) {
            if (schemaVersion < 0) throw new IllegalArgumentException("Realm schema version numbers must be 0 (zero) or higher. Yours was: " + schemaVersion);
            this.schemaVersion = schemaVersion;
            return this;
        }

        public Builder migration(RealmMigration migration) {
            if (migration == null) throw new IllegalArgumentException("A non-null migration must be provided");
            this.migration = migration;
            return this;
        }

        public RealmConfiguration build() {
            return new RealmConfiguration(this);
        }
    }
}

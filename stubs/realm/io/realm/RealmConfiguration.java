// Stand-in for Realm's io.realm.RealmConfiguration: Realm's real runtime needs native Android
// libraries and a bytecode transformer, which can't run here. A configuration names its file,
// <files dir>/default.realm; every Realm opened on that file shares one store.
package io.realm;

import java.io.File;

public class RealmConfiguration {
    final long schemaVersion;
    final RealmMigration migration;
    /** Null when built before Realm.init: then the store lives in memory only. */
    final File file;

    private RealmConfiguration(Builder builder) {
        this.schemaVersion = builder.schemaVersion;
        this.migration = builder.migration;
        // Realm's Builder throws IllegalStateException when Realm.init has not run, rather than
        // falling back to memory. The file name here is always default.realm, with no way to set
        // another.
        this.file = Realm.applicationContext == null ? null : new File(Realm.applicationContext.getFilesDir(), "default.realm");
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

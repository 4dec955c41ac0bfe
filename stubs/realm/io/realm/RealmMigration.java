// Stand-in for Realm's io.realm.RealmMigration: Realm's real runtime needs native Android libraries
// and a bytecode transformer, which can't run here.
package io.realm;

public interface RealmMigration {
    void migrate(DynamicRealm realm, long oldVersion, long newVersion);
}

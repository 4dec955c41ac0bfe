// Stand-in for Realm's io.realm.internal.RealmObjectProxy: Realm's real runtime needs native
// Android libraries and a bytecode transformer, which can't run here. Realm's generated proxy
// subclasses implement it; in the stand-in no class does, so the models' checks are always false.
package io.realm.internal;

public interface RealmObjectProxy {
    void realm$injectObjectContext();
}

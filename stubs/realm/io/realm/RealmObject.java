// Stand-in for Realm's io.realm.RealmObject: Realm's real runtime needs native Android libraries
// and a bytecode transformer, which can't run here. Models stay plain objects; the store keeps
// the instances themselves.
package io.realm;

/**
 * Has none of Realm's RealmObject methods, such as isManaged or deleteFromRealm.
 */
public abstract class RealmObject {
    /** The store holding this object, or null while unmanaged (not a model field). */
    transient RealmStore realm$store;
}

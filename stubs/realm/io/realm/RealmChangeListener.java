// Stand-in for Realm's io.realm.RealmChangeListener: Realm's real runtime needs native Android
// libraries and a bytecode transformer, which can't run here.
package io.realm;

public interface RealmChangeListener<T> {
    void onChange(T t);
}

// Stand-in for Realm's io.realm.Sort: Realm's real runtime needs native Android libraries and a
// bytecode transformer, which can't run here.
package io.realm;

public enum Sort {
    ASCENDING,
    DESCENDING
}

// Stand-in for Realm's io.realm.FieldAttribute: Realm's real runtime needs native Android libraries
// and a bytecode transformer, which can't run here.
package io.realm;

/**
 * Realm's FieldAttribute also has REQUIRED, which is missing here.
 */
public enum FieldAttribute {
    INDEXED,
    PRIMARY_KEY
}

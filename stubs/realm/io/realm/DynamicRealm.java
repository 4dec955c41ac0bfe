// Stand-in for Realm's io.realm.DynamicRealm: Realm's real runtime needs native Android libraries
// and a bytecode transformer, which can't run here. Stored data seen by class and field names,
// as a migration sees it.
package io.realm;

/**
 * Only getSchema is offered here; Realm's DynamicRealm also has where and createObject.
 */
public class DynamicRealm {
    private final RealmSchema schema;

    DynamicRealm(RealmSchema schema) {
        this.schema = schema;
    }

    public RealmSchema getSchema() {
        return schema;
    }
}

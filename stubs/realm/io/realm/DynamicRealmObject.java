// Stand-in for Realm's io.realm.DynamicRealmObject: Realm's real runtime needs native Android
// libraries and a bytecode transformer, which can't run here. One object of a DynamicRealm as a map
// of field names to values; a link is a DynamicRealmObject, a list a RealmList of them.
package io.realm;

import java.util.LinkedHashMap;
import java.util.Map;

public class DynamicRealmObject {
    final RealmObjectSchema schema;
    final Map<String, Object> values = new LinkedHashMap<>();

    DynamicRealmObject(RealmObjectSchema schema) {
        this.schema = schema;
    }

    @SuppressWarnings("unchecked")
    public <E> E get(String fieldName) {
        check(fieldName);
        return (E) values.get(fieldName);
    }

    /**
     * The value is stored as given, with no check against the field's type, whereas Realm rejects
     * a value of the wrong type.
     */
    public void set(String fieldName, Object value) {
        check(fieldName);
        values.put(fieldName, value);
    }

    public void setBoolean(String fieldName, boolean value) {
        set(fieldName, value);
    }

    public void setFloat(String fieldName, float value) {
        set(fieldName, value);
    }

    private void check(String fieldName) {
        if (!values.containsKey(fieldName)) {
            throw new IllegalArgumentException("Illegal Argument: Field not found: " + fieldName + " in " + schema.className);
        }
    }
}

// Stand-in for Realm's io.realm.RealmObjectSchema: Realm's real runtime needs native Android
// libraries and a bytecode transformer, which can't run here. One class of a DynamicRealm: its
// field types by name and its objects; changing a field changes every object.
package io.realm;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public class RealmObjectSchema {
    final String className;
    /** Field types: a value class, DynamicRealmObject.class for a link or RealmList.class for a list. */
    final Map<String, Class<?>> fieldTypes = new LinkedHashMap<>();
    /** For link and list fields: the class name of the linked objects. */
    final Map<String, String> linkedClasses = new LinkedHashMap<>();
    final List<DynamicRealmObject> objects = new ArrayList<>();

    RealmObjectSchema(String className) {
        this.className = className;
    }

    public interface Function {
        void apply(DynamicRealmObject obj);
    }

    /** Adds the field to every object: 0 or false for a primitive type, otherwise null. */
    public RealmObjectSchema addField(String fieldName, Class<?> fieldType, FieldAttribute... attributes) {
        Object initial = null;
        if (fieldType == boolean.class) initial = false;
        else if (fieldType == float.class) initial = 0f;
        else if (fieldType == double.class) initial = 0d;
        else if (fieldType == long.class) initial = 0L;
        else if (fieldType == int.class) initial = 0;
        else if (fieldType == short.class) initial = (short) 0;
        else if (fieldType == byte.class) initial = (byte) 0;
        // The attributes are ignored and any class is accepted as the field type. Realm adds an
        // index or primary key for those attributes and rejects types it does not support.
        add(fieldName, fieldType, null, initial);
        return this;
    }

    /** Adds a list field, an empty list in every object. */
    public RealmObjectSchema addRealmListField(String fieldName, RealmObjectSchema objectSchema) {
        add(fieldName, RealmList.class, objectSchema.className, null);
        for (DynamicRealmObject obj : objects) {
            obj.values.put(fieldName, new RealmList<DynamicRealmObject>());
        }
        return this;
    }

    private void add(String fieldName, Class<?> type, String linkedClass, Object initial) {
        if (fieldTypes.containsKey(fieldName)) {
            throw new IllegalArgumentException("Field already exists in '" + className + "': " + fieldName);
        }
        fieldTypes.put(fieldName, type);
        if (linkedClass != null) linkedClasses.put(fieldName, linkedClass);
        for (DynamicRealmObject obj : objects) {
            obj.values.put(fieldName, initial);
        }
    }

    public RealmObjectSchema transform(Function function) {
        for (DynamicRealmObject obj : new ArrayList<>(objects)) {
            function.apply(obj);
        }
        return this;
    }

    public RealmObjectSchema removeField(String fieldName) {
        check(fieldName);
        fieldTypes.remove(fieldName);
        linkedClasses.remove(fieldName);
        for (DynamicRealmObject obj : objects) {
            obj.values.remove(fieldName);
        }
        return this;
    }

    /** Renames the field in place, keeping its position among the fields. */
    public RealmObjectSchema renameField(String currentFieldName, String newFieldName) {
        check(currentFieldName);
        if (fieldTypes.containsKey(newFieldName)) {
            throw new IllegalArgumentException("Field already exists in '" + className + "': " + newFieldName);
        }
        rename(fieldTypes, currentFieldName, newFieldName);
        if (linkedClasses.containsKey(currentFieldName)) rename(linkedClasses, currentFieldName, newFieldName);
        for (DynamicRealmObject obj : objects) {
            rename(obj.values, currentFieldName, newFieldName);
        }
        return this;
    }

    private void check(String fieldName) {
        if (!fieldTypes.containsKey(fieldName)) {
            throw new IllegalArgumentException("Field name doesn't exist on object '" + className + "': " + fieldName);
        }
    }

    private static <V> void rename(Map<String, V> map, String from, String to) {
        Map<String, V> copy = new LinkedHashMap<>(map);
        map.clear();
        for (Map.Entry<String, V> e : copy.entrySet()) {
            map.put(e.getKey().equals(from) ? to : e.getKey(), e.getValue());
        }
    }
}

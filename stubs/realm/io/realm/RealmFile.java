// Stand-in for Realm's file format (not a Realm class): Realm's real runtime needs native Android
// libraries and a bytecode transformer, which can't run here. A store is saved as JSON:
//   {"schemaVersion":N, "packages":["java.package.of.models",...],
//    "schema":{"Class":{"field":"type",...},...}, "classes":{"Class":[{"field":value,...},...],...}}
// A type is a value type (boolean, int, long, float, double, String, Date, Boolean, Long, Float, ...),
// a linked class, or "Class[]" for a list of them. A link is written as a row number in the linked
// class's array (so shared objects and cycles survive), a list as an array of row numbers, a date as
// milliseconds; null fields are left out. Loading reads the file into a DynamicRealm, runs the
// configured migration if the file's version is lower, then makes model objects by reflection.
package io.realm;

import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonNull;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.google.gson.JsonPrimitive;

import java.io.File;
import java.io.IOException;
import java.io.Reader;
import java.lang.reflect.Field;
import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.StandardCopyOption;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.Date;
import java.util.HashMap;
import java.util.IdentityHashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

final class RealmFile {
    private static final Map<String, Class<?>> VALUE_TYPES = new HashMap<>();

    static {
        for (Class<?> c : new Class<?>[]{boolean.class, int.class, long.class, float.class, double.class, short.class,
                byte.class, Boolean.class, Integer.class, Long.class, Float.class, Double.class, Short.class,
                Byte.class, String.class, Date.class}) {
            VALUE_TYPES.put(c.getSimpleName(), c);
        }
    }

    // ----- saving -----

    /** Writes the stored objects, with every class they can link to (rows or not) in the schema. */
    static void save(RealmStore store) {
        Map<Class<?>, List<RealmObject>> classes = new LinkedHashMap<>(store.objects);
        List<Class<?>> order = new ArrayList<>(classes.keySet());
        for (int i = 0; i < order.size(); i++) {
            for (Field f : RealmStore.fields(order.get(i)).values()) {
                Class<?> t = linked(f);
                if (t != null && !classes.containsKey(t)) {
                    classes.put(t, Collections.emptyList());
                    order.add(t);
                }
            }
        }
        Map<Object, Integer> rowOf = new IdentityHashMap<>();
        for (List<RealmObject> rows : classes.values()) {
            for (int i = 0; i < rows.size(); i++) rowOf.put(rows.get(i), i);
        }
        JsonObject root = new JsonObject(), schema = new JsonObject(), data = new JsonObject();
        JsonArray packages = new JsonArray();
        for (Map.Entry<Class<?>, List<RealmObject>> e : classes.entrySet()) {
            JsonPrimitive pkg = new JsonPrimitive(e.getKey().getPackage().getName());
            if (!packages.contains(pkg)) packages.add(pkg);
            Collection<Field> fields = RealmStore.fields(e.getKey()).values();
            JsonObject types = new JsonObject();
            for (Field f : fields) {
                Class<?> t = linked(f);
                types.addProperty(f.getName(), t == null ? f.getType().getSimpleName()
                        : t.getSimpleName() + (t == f.getType() ? "" : "[]"));
            }
            JsonArray rows = new JsonArray();
            for (RealmObject o : e.getValue()) {
                JsonObject row = new JsonObject();
                for (Field f : fields) row.add(f.getName(), toJson(RealmStore.read(o, f), rowOf));
                rows.add(row);
            }
            schema.add(e.getKey().getSimpleName(), types);
            data.add(e.getKey().getSimpleName(), rows);
        }
        root.addProperty("schemaVersion", store.schemaVersion);
        root.add("packages", packages);
        root.add("schema", schema);
        root.add("classes", data);
        File tmp = new File(store.file.getPath() + ".tmp");
        try {
            store.file.getParentFile().mkdirs();
            Files.write(tmp.toPath(), new Gson().toJson(root).getBytes(StandardCharsets.UTF_8));
            Files.move(tmp.toPath(), store.file.toPath(), StandardCopyOption.REPLACE_EXISTING);
        } catch (IOException e) {
            throw new IllegalStateException("Cannot write " + store.file, e);
        }
    }

    /** The model class a link or list field points to, or null for a value field. */
    private static Class<?> linked(Field f) {
        if (RealmObject.class.isAssignableFrom(f.getType())) return f.getType();
        if (List.class.isAssignableFrom(f.getType()) && f.getGenericType() instanceof ParameterizedType) {
            Type a = ((ParameterizedType) f.getGenericType()).getActualTypeArguments()[0];
            if (a instanceof Class && RealmObject.class.isAssignableFrom((Class<?>) a)) return (Class<?>) a;
        }
        return null;
    }

    /** Links to objects that are not stored (deleted ones) are written as null or left out of lists. */
    private static JsonElement toJson(Object v, Map<Object, Integer> rowOf) {
        if (v instanceof RealmObject) {
            Integer row = rowOf.get(v);
            return row == null ? JsonNull.INSTANCE : new JsonPrimitive(row);
        }
        if (v instanceof Collection) {
            JsonArray a = new JsonArray();
            for (Object o : (Collection<?>) v) {
                if (rowOf.containsKey(o)) a.add(rowOf.get(o));
            }
            return a;
        }
        if (v instanceof Date) return new JsonPrimitive(((Date) v).getTime());
        if (v instanceof Number) return new JsonPrimitive((Number) v);
        if (v instanceof Boolean) return new JsonPrimitive((Boolean) v);
        if (v instanceof String) return new JsonPrimitive((String) v);
        return JsonNull.INSTANCE;
    }

    // ----- loading -----

    /**
     * Fills the empty store from its file. A file at a lower schema version is migrated first by
     * the configuration's migration, then saved at the new version.
     */
    static void load(RealmStore store, RealmConfiguration config) {
        JsonObject root;
        try (Reader r = Files.newBufferedReader(store.file.toPath(), StandardCharsets.UTF_8)) {
            root = JsonParser.parseReader(r).getAsJsonObject();
        } catch (IOException e) {
            throw new IllegalStateException("Cannot read " + store.file, e);
        }
        long version = root.get("schemaVersion").getAsLong();
        if (version > config.schemaVersion) {
            throw new IllegalArgumentException("Provided schema version " + config.schemaVersion
                    + " is less than last set version " + version + ".");
        }
        RealmSchema schema = dynamic(root);
        if (version < config.schemaVersion) {
            if (config.migration == null) {
                // The exception here is IllegalStateException, whereas Realm throws
                // RealmMigrationNeededException when a migration is needed and none is set.
                throw new IllegalStateException("Migration is required: " + store.file + " has schema version "
                        + version + ", the configuration " + config.schemaVersion + ", and no migration is set");
            }
            config.migration.migrate(new DynamicRealm(schema), version, config.schemaVersion);
        }
        List<String> packages = new ArrayList<>();
        if (root.has("packages")) {
            for (JsonElement p : root.getAsJsonArray("packages")) packages.add(p.getAsString());
        }
        toModels(store, schema, packages);
        if (version < config.schemaVersion) save(store);
    }

    /** The file's classes and rows as a DynamicRealm sees them; fields missing in a row are null. */
    private static RealmSchema dynamic(JsonObject root) {
        RealmSchema schema = new RealmSchema();
        JsonObject data = root.has("classes") ? root.getAsJsonObject("classes") : new JsonObject();
        for (Map.Entry<String, JsonElement> c : root.getAsJsonObject("schema").entrySet()) {
            RealmObjectSchema s = schema.create(c.getKey());
            for (Map.Entry<String, JsonElement> f : c.getValue().getAsJsonObject().entrySet()) {
                String type = f.getValue().getAsString();
                Class<?> value = VALUE_TYPES.get(type);
                boolean list = type.endsWith("[]");
                s.fieldTypes.put(f.getKey(), value != null ? value : list ? RealmList.class : DynamicRealmObject.class);
                if (value == null) s.linkedClasses.put(f.getKey(), list ? type.substring(0, type.length() - 2) : type);
            }
            int rows = data.has(c.getKey()) ? data.getAsJsonArray(c.getKey()).size() : 0;
            for (int i = 0; i < rows; i++) s.objects.add(new DynamicRealmObject(s));
        }
        for (RealmObjectSchema s : schema.classes.values()) {
            for (int i = 0; i < s.objects.size(); i++) {
                JsonObject row = data.getAsJsonArray(s.className).get(i).getAsJsonObject();
                for (Map.Entry<String, Class<?>> f : s.fieldTypes.entrySet()) {
                    RealmObjectSchema target = schema.get(s.linkedClasses.get(f.getKey()));
                    s.objects.get(i).values.put(f.getKey(), fromJson(row.get(f.getKey()), f.getValue(), target));
                }
            }
        }
        return schema;
    }

    private static Object fromJson(JsonElement e, Class<?> type, RealmObjectSchema target) {
        if (type == RealmList.class) {
            RealmList<DynamicRealmObject> list = new RealmList<>();
            if (e != null && e.isJsonArray()) {
                for (JsonElement i : e.getAsJsonArray()) {
                    DynamicRealmObject o = row(target, i);
                    if (o != null) list.add(o);
                }
            }
            return list;
        }
        if (e == null || e.isJsonNull()) return null;
        if (type == DynamicRealmObject.class) return row(target, e);
        if (type == Date.class) return new Date(e.getAsLong());
        if (type == String.class) return e.getAsString();
        if (type == boolean.class || type == Boolean.class) return e.getAsBoolean();
        return RealmStore.number(e.getAsNumber(), type);
    }

    private static DynamicRealmObject row(RealmObjectSchema target, JsonElement e) {
        if (target == null || e == null || e.isJsonNull()) return null;
        int i = e.getAsInt();
        return i >= 0 && i < target.objects.size() ? target.objects.get(i) : null;
    }

    /**
     * Makes a model object of each row whose class is found in the file's packages (rows of other
     * classes are dropped) and sets the fields the model has; file fields it lacks are ignored.
     */
    private static void toModels(RealmStore store, RealmSchema schema, List<String> packages) {
        Map<DynamicRealmObject, RealmObject> made = new IdentityHashMap<>();
        for (RealmObjectSchema s : schema.classes.values()) {
            Class<? extends RealmObject> cls = modelClass(s.className, packages);
            // Rows of classes with no model are left out of the store and are lost once it is
            // saved, while Realm leaves tables of unknown classes in the file.
            if (cls == null) continue;
            List<RealmObject> list = new ArrayList<>();
            for (DynamicRealmObject o : s.objects) {
                RealmObject m = RealmStore.instantiate(cls);
                m.realm$store = store;
                made.put(o, m);
                list.add(m);
            }
            store.objects.put(cls, list);
        }
        for (Map.Entry<DynamicRealmObject, RealmObject> e : made.entrySet()) {
            Map<String, Object> values = e.getKey().values;
            for (Field f : RealmStore.fields(e.getValue().getClass()).values()) {
                // A file schema that differs from the models is accepted even at the same version.
                // Model fields missing from the file keep their defaults, and extra file fields
                // are dropped, where Realm would throw RealmMigrationNeededException.
                if (!values.containsKey(f.getName())) continue;
                Object v = values.get(f.getName());
                if (v instanceof DynamicRealmObject) {
                    v = made.get(v);
                } else if (v instanceof List) {
                    RealmList<RealmObject> list = new RealmList<>();
                    for (Object o : (List<?>) v) {
                        if (made.get(o) != null) list.add(made.get(o));
                    }
                    v = list;
                }
                if (v != null || !f.getType().isPrimitive()) RealmStore.write(e.getValue(), f, v);
            }
        }
    }

    private static Class<? extends RealmObject> modelClass(String name, List<String> packages) {
        for (String p : packages) {
            try {
                Class<?> c = Class.forName(p + "." + name, false, RealmFile.class.getClassLoader());
                if (RealmObject.class.isAssignableFrom(c)) return c.asSubclass(RealmObject.class);
            } catch (ClassNotFoundException ignored) {
                // not in this package
            }
        }
        return null;
    }
}

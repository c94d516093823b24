// Stand-in for io.realm.RealmSchema (Realm Java 10.x), part of the in-memory Realm stand-in (the
// served library's native core runs on Android only). Records the classes a migration creates.
package io.realm;

import java.util.LinkedHashMap;
import java.util.Map;

/**
 * Lacks RealmSchema's remove(), rename(), contains() and getAll().
 */
public class RealmSchema {
    private final Map<String, RealmObjectSchema> classes = new LinkedHashMap<>();

    RealmSchema() {
    }

    /** The recorded class, or null when there is none. */
    public RealmObjectSchema get(String className) {
        return classes.get(className);
    }

    public RealmObjectSchema create(String className) {
        if (classes.containsKey(className)) {
            throw new IllegalArgumentException("Class already exists: " + className);
        }
        RealmObjectSchema schema = new RealmObjectSchema(className);
        classes.put(className, schema);
        return schema;
    }
}

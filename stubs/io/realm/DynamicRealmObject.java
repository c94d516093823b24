// Stand-in for io.realm.DynamicRealmObject (Realm Java 10.x), a row read and written by field name in
// a migration; part of the in-memory Realm stand-in (the served library's native core runs on
// Android only).
package io.realm;

import java.util.HashMap;
import java.util.Map;

public class DynamicRealmObject {
    private final Map<String, Object> values = new HashMap<>();

    @SuppressWarnings("unchecked")
    public <E> E get(String fieldName) {
        return (E) values.get(fieldName);
    }

    public int getInt(String fieldName) {
        return ((Number) values.get(fieldName)).intValue();
    }

    /**
     * Any field name is accepted and stored here; Realm's own DynamicRealmObject throws an
     * IllegalArgumentException for a field the class does not have.
     */
    public void set(String fieldName, Object value) {
        values.put(fieldName, value);
    }

    public void setBoolean(String fieldName, boolean value) {
        values.put(fieldName, value);
    }

    public void setFloat(String fieldName, float value) {
        values.put(fieldName, value);
    }

    public void setString(String fieldName, String value) {
        values.put(fieldName, value);
    }
}

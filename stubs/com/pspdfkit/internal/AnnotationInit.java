// Stand-in for the PSPDFKit SDK (commercial, not served): the property map an annotation is built
// from and keeps its values in (property ids are the ones the annotation models use).
package com.pspdfkit.internal;

import java.util.HashMap;
import java.util.Map;

public class AnnotationInit {
    public static final int PROPERTY_PAGE_INDEX = 0;

    private final Map<Integer, Object> values = new HashMap<>();

    public AnnotationInit() {
    }

    public AnnotationInit(AnnotationInit other) {
        synchronized (other) {
            values.putAll(other.values);
        }
    }

    public synchronized void property(int key, Object value) {
        if (value == null) {
            values.remove(key);
        } else {
            values.put(key, value);
        }
    }

    public synchronized <T> T property(int key, Class<T> type) {
        Object value = values.get(key);
        return type.isInstance(value) ? type.cast(value) : null;
    }

    public synchronized int property(int key, int defaultValue) {
        Object value = values.get(key);
        return value instanceof Number ? ((Number) value).intValue() : defaultValue;
    }

    public synchronized float property(int key, float defaultValue) {
        Object value = values.get(key);
        return value instanceof Number ? ((Number) value).floatValue() : defaultValue;
    }

    public synchronized boolean property(int key, boolean defaultValue) {
        Object value = values.get(key);
        return value instanceof Boolean ? (Boolean) value : defaultValue;
    }

    public synchronized String stringProperty(int key) {
        Object value = values.get(key);
        return value instanceof String ? (String) value : null;
    }
}

// Part of the stand-in for Realm Java 10.x (see Realm.java: the served library's native core runs on
// Android only, so an in-memory store replaces it). Reflection over the app's model classes.
package io.realm;

import io.realm.annotations.PrimaryKey;

import java.lang.reflect.Constructor;
import java.lang.reflect.Field;
import java.lang.reflect.Modifier;
import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Date;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.function.Function;

/** Reflection over the model classes: their stored fields, primary keys and field paths. */
final class Models {
    private static final Map<Class<?>, List<Field>> FIELDS = new ConcurrentHashMap<>();
    private static final Map<Class<?>, Object> PRIMARY_KEYS = new ConcurrentHashMap<>();

    private Models() {
    }

    /** The stored fields: instance fields declared below RealmObject, neither transient nor final. */
    static List<Field> fields(Class<?> clazz) {
        return FIELDS.computeIfAbsent(clazz, c -> {
            List<Field> fields = new ArrayList<>();
            for (Class<?> k = c; k != RealmObject.class && k != Object.class; k = k.getSuperclass()) {
                for (Field f : k.getDeclaredFields()) {
                    int m = f.getModifiers();
                    if (!Modifier.isStatic(m) && !Modifier.isTransient(m) && !Modifier.isFinal(m)
                            && !f.isSynthetic() && !f.getName().startsWith("__")) {
                        f.setAccessible(true);
                        fields.add(f);
                    }
                }
            }
            return fields;
        });
    }

    static Field primaryKey(Class<?> clazz) {
        Object key = PRIMARY_KEYS.computeIfAbsent(clazz, c -> fields(c).stream()
                .filter(f -> f.isAnnotationPresent(PrimaryKey.class)).findFirst().<Object>map(f -> f).orElse(Boolean.FALSE));
        return key instanceof Field ? (Field) key : null;
    }

    /** Resolves "a.b.c" into one field per step; a list step goes on in its element class. */
    static Field[] path(Class<?> clazz, String path) {
        String[] names = path.split("\\.");
        Field[] chain = new Field[names.length];
        for (int i = 0; i < names.length; i++) {
            final String name = names[i];
            final Class<?> owner = clazz;
            chain[i] = fields(owner).stream().filter(f -> f.getName().equals(name)).findFirst().orElseThrow(() ->
                    new IllegalArgumentException("Invalid query: field '" + name + "' not found in class '" + owner.getSimpleName() + "'."));
            clazz = chain[i].getType();
            Type type = chain[i].getGenericType();
            if (List.class.isAssignableFrom(clazz) && type instanceof ParameterizedType) {
                Type element = ((ParameterizedType) type).getActualTypeArguments()[0];
                clazz = element instanceof Class ? (Class<?>) element : Object.class;
            }
        }
        return chain;
    }

    /**
     * The values a field path reaches from object: a null link gives null, a list gives each element's value;
     * as in Realm, a link to a deleted object reads as null and a list leaves it out.
     */
    static List<Object> values(Object object, Field[] chain) {
        List<Object> current = Collections.singletonList(object);
        for (Field field : chain) {
            List<Object> next = new ArrayList<>();
            for (Object o : current) {
                Object value = o == null ? null : get(field, o);
                if (value instanceof List) {
                    ((List<?>) value).stream().filter(e -> !deleted(e)).forEach(next::add);
                } else {
                    next.add(deleted(value) ? null : value);
                }
            }
            current = next;
        }
        return current;
    }

    private static boolean deleted(Object value) {
        return value instanceof RealmObject && ((RealmObject) value).realm$deleted;
    }

    static Object get(Field field, Object object) {
        try {
            return field.get(object);
        } catch (IllegalAccessException e) {
            throw new IllegalStateException(e);
        }
    }

    static void set(Field field, Object object, Object value) {
        Class<?> type = field.getType();
        if (value instanceof Number && (type == int.class || type == Integer.class)) {
            value = ((Number) value).intValue();
        } else if (value instanceof Number && (type == long.class || type == Long.class)) {
            value = ((Number) value).longValue();
        }
        try {
            field.set(object, value);
        } catch (IllegalAccessException e) {
            throw new IllegalStateException(e);
        }
    }

    static RealmObject newInstance(Class<?> clazz) {
        try {
            Constructor<?> constructor = clazz.getDeclaredConstructor();
            constructor.setAccessible(true);
            return (RealmObject) constructor.newInstance();
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException("Could not create " + clazz.getName(), e);
        }
    }

    /** A field value as it is stored or handed out: linked objects go through link, lists and dates are copied. */
    static Object convert(Object value, Function<RealmObject, Object> link) {
        if (value instanceof RealmObject) {
            return link.apply((RealmObject) value);
        }
        if (value instanceof RealmList) {
            RealmList<Object> list = new RealmList<>();
            for (Object element : (RealmList<?>) value) {
                list.add(convert(element, link));
            }
            return list;
        }
        return value instanceof Date ? new Date(((Date) value).getTime()) : value;
    }

    static RealmObject copyOut(RealmObject src, Map<Object, Object> done) {
        Object seen = done.get(src);
        if (seen != null) {
            return (RealmObject) seen;
        }
        RealmObject copy = newInstance(src.getClass());
        done.put(src, copy);
        for (Field field : fields(src.getClass())) {
            set(field, copy, convert(get(field, src), v -> copyOut(v, done)));
        }
        return copy;
    }
}

// Stand-in for io.realm.Realm (Realm Java 10.x). The served realm-android-library runs on a native
// core (librealm-jni.so) built for Android only, so it cannot run on the JVM under Robolectric.
// This is a small in-memory object store written from the app's calls: one store per
// configuration name, shared by all instances in the process; instances are cached per thread
// and reference-counted like Realm's; a write lock per store serialises transactions.
// Managed objects are the store's own instances (copies of what the app hands in); queries read
// their fields by reflection. Limits: managed objects are not live proxies (a setter called
// outside a transaction is not refused, and cancelTransaction restores which objects are stored,
// not their field values); a new store starts at the configuration's schema version, so no
// migration runs.
package io.realm;

import android.content.Context;

import io.realm.exceptions.RealmPrimaryKeyConstraintException;

import java.io.Closeable;
import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.IdentityHashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.locks.ReentrantLock;

public class Realm implements Closeable {
    private static final Map<String, Store> STORES = new HashMap<>();
    private static final ThreadLocal<Map<String, Realm>> OPEN = ThreadLocal.withInitial(HashMap::new);
    private static volatile RealmConfiguration defaultConfiguration;

    final Store store;
    private int refCount;
    private boolean inTransaction;

    private Realm(Store store) {
        this.store = store;
    }

    /**
     * The Context is ignored and no default is replaced once one is set; Realm's own init uses the
     * Context to load its native library and to place files in the app's files directory.
     */
    public static synchronized void init(Context context) {
        if (defaultConfiguration == null) {
            defaultConfiguration = new RealmConfiguration.Builder().build();
        }
    }

    public static void setDefaultConfiguration(RealmConfiguration configuration) {
        if (configuration == null) {
            throw new IllegalArgumentException("A non-null RealmConfiguration must be provided");
        }
        defaultConfiguration = configuration;
    }

    public static Realm getDefaultInstance() {
        RealmConfiguration configuration = defaultConfiguration;
        if (configuration == null) {
            throw new IllegalStateException("Call `Realm.init(Context)` before calling this method.");
        }
        return getInstance(configuration);
    }

    /** The same thread gets the same instance for a configuration until it is closed as often as it was opened. */
    public static Realm getInstance(RealmConfiguration configuration) {
        // A null configuration ends in a NullPointerException here, where Realm's own getInstance
        // refuses it with an IllegalArgumentException.
        Map<String, Realm> open = OPEN.get();
        Realm realm = open.get(configuration.name);
        if (realm == null) {
            Store store;
            synchronized (STORES) {
                // Stores are matched by configuration name alone, so two configurations with the
                // same name but other settings share one store; Realm's own getInstance refuses a
                // second configuration that differs for the same file with an
                // IllegalArgumentException.
                store = STORES.computeIfAbsent(configuration.name, Store::new);
            }
            realm = new Realm(store);
            open.put(configuration.name, realm);
        }
        realm.refCount++;
        return realm;
    }

    public <E extends RealmModel> RealmQuery<E> where(Class<E> clazz) {
        checkOpen();
        return new RealmQuery<>(this, clazz);
    }

    public void beginTransaction() {
        checkOpen();
        if (inTransaction) {
            throw new IllegalStateException("The Realm is already in a write transaction.");
        }
        store.begin();
        inTransaction = true;
    }

    public void commitTransaction() {
        endTransaction(true);
    }

    public void cancelTransaction() {
        endTransaction(false);
    }

    private void endTransaction(boolean commit) {
        checkOpen();
        if (!inTransaction) {
            throw new IllegalStateException("Changing Realm data can only be done from inside a transaction.");
        }
        inTransaction = false;
        store.end(commit);
    }

    public boolean isInTransaction() {
        checkOpen();
        return inTransaction;
    }

    public <E extends RealmModel> E createObject(Class<E> clazz, Object primaryKeyValue) {
        checkOpen();
        return clazz.cast(store.create(clazz, primaryKeyValue));
    }

    @SuppressWarnings("unchecked")
    public <E extends RealmModel> E copyToRealmOrUpdate(E object) {
        checkOpen();
        if (Models.primaryKey(object.getClass()) == null) {
            throw new IllegalArgumentException("A RealmObject with no @PrimaryKey cannot be updated: " + object.getClass());
        }
        return (E) store.copyIn((RealmObject) object, true, new IdentityHashMap<>());
    }

    public void insertOrUpdate(RealmModel object) {
        checkOpen();
        store.copyIn((RealmObject) object, true, new IdentityHashMap<>());
    }

    /** Gives an unmanaged deep copy, detached from the store. */
    public <E extends RealmModel> E copyFromRealm(E object) {
        return copyFromRealm(object, new IdentityHashMap<>());
    }

    /** Copies each object; an object linked from several of them is copied once. */
    public <E extends RealmModel> List<E> copyFromRealm(Iterable<E> objects) {
        Map<Object, Object> done = new IdentityHashMap<>();
        List<E> copies = new ArrayList<>();
        for (E object : objects) {
            copies.add(copyFromRealm(object, done));
        }
        return copies;
    }

    @SuppressWarnings("unchecked")
    private <E extends RealmModel> E copyFromRealm(E object, Map<Object, Object> done) {
        checkOpen();
        RealmObject managed = (RealmObject) object;
        if (!managed.isManaged() || !managed.isValid()) {
            throw new IllegalArgumentException("Only valid managed objects can be copied from Realm.");
        }
        return (E) Models.copyOut(managed, done);
    }

    public void delete(Class<? extends RealmModel> clazz) {
        checkOpen();
        store.deleteAll(clazz);
    }

    public void deleteAll() {
        checkOpen();
        for (Class<?> clazz : store.classes()) {
            store.deleteAll(clazz);
        }
    }

    /** Closing as often as opened ends the instance; an open transaction is then cancelled. */
    @Override
    public void close() {
        if (refCount <= 0) {
            return;
        }
        if (refCount == 1 && inTransaction) {
            cancelTransaction();
        }
        if (--refCount == 0) {
            OPEN.get().remove(store.name, this);
        }
    }

    /**
     * Only the reference count is checked: an instance handed to another thread still works here,
     * while Realm's own instances throw an IllegalStateException when used from a thread other
     * than the one that opened them.
     */
    void checkOpen() {
        if (refCount <= 0) {
            throw new IllegalStateException("This Realm instance has already been closed, making it unusable.");
        }
    }

    /** The objects of one configuration: one table per model class, keyed by primary key. */
    static final class Store {
        private static final Object NULL_KEY = new Object();
        final String name;
        private final Map<Class<?>, LinkedHashMap<Object, RealmObject>> tables = new HashMap<>();
        private final ReentrantLock writeLock = new ReentrantLock();
        // the tables as they were when the transaction began, each copied before its first change
        private Map<Class<?>, LinkedHashMap<Object, RealmObject>> undo;

        Store(String name) {
            this.name = name;
        }

        void begin() {
            writeLock.lock();
            synchronized (this) {
                undo = new HashMap<>();
            }
        }

        synchronized void end(boolean commit) {
            if (!commit) {
                for (Map.Entry<Class<?>, LinkedHashMap<Object, RealmObject>> old : undo.entrySet()) {
                    tables.get(old.getKey()).values().forEach(o -> o.realm$deleted = true);
                    old.getValue().values().forEach(o -> o.realm$deleted = false);
                    tables.put(old.getKey(), old.getValue());
                }
            }
            undo = null;
            writeLock.unlock();
        }

        synchronized List<Class<?>> classes() {
            return new ArrayList<>(tables.keySet());
        }

        synchronized List<RealmObject> rows(Class<?> clazz) {
            LinkedHashMap<Object, RealmObject> table = tables.get(clazz);
            return table == null ? Collections.emptyList() : new ArrayList<>(table.values());
        }

        private LinkedHashMap<Object, RealmObject> writableTable(Class<?> clazz) {
            if (!writeLock.isHeldByCurrentThread()) {
                throw new IllegalStateException("Cannot modify managed objects outside of a write transaction.");
            }
            LinkedHashMap<Object, RealmObject> table = tables.computeIfAbsent(clazz, c -> new LinkedHashMap<>());
            undo.computeIfAbsent(clazz, c -> new LinkedHashMap<>(table));
            return table;
        }

        private static Object key(Object value) {
            return value == null ? NULL_KEY : value instanceof Number ? (Object) ((Number) value).longValue() : value;
        }

        synchronized RealmObject create(Class<?> clazz, Object primaryKeyValue) {
            Field primaryKey = Models.primaryKey(clazz);
            if (primaryKey == null) {
                throw new IllegalArgumentException(clazz.getSimpleName() + " has no primary key defined.");
            }
            LinkedHashMap<Object, RealmObject> table = writableTable(clazz);
            if (table.containsKey(key(primaryKeyValue))) {
                throw new RealmPrimaryKeyConstraintException("Primary key value already exists: " + primaryKeyValue);
            }
            RealmObject object = Models.newInstance(clazz);
            Models.set(primaryKey, object, primaryKeyValue);
            object.realm$store = this;
            table.put(key(primaryKeyValue), object);
            return object;
        }

        /**
         * Stores src and the objects it links to, and returns the stored object. An object with a
         * primary key already stored is overwritten (update) or refused; one stored here already is
         * kept, and its links are stored too.
         */
        synchronized RealmObject copyIn(RealmObject src, boolean update, Map<Object, Object> done) {
            Object seen = done.get(src);
            if (seen != null) {
                return (RealmObject) seen;
            }
            Class<?> clazz = src.getClass();
            LinkedHashMap<Object, RealmObject> table = writableTable(clazz);
            RealmObject dst;
            if (src.realm$store == this) {
                if (src.realm$deleted) {
                    throw new IllegalArgumentException("Object is no longer valid to operate on. Was it deleted?");
                }
                dst = src;
            } else {
                Field primaryKey = Models.primaryKey(clazz);
                Object key = primaryKey == null ? new Object() : key(Models.get(primaryKey, src));
                dst = table.get(key);
                if (dst != null && !update) {
                    throw new RealmPrimaryKeyConstraintException("Primary key value already exists: " + key);
                }
                if (dst == null) {
                    dst = Models.newInstance(clazz);
                    dst.realm$store = this;
                    table.put(key, dst);
                }
            }
            done.put(src, dst);
            for (Field field : Models.fields(clazz)) {
                Models.set(field, dst, Models.convert(Models.get(field, src), v -> copyIn(v, update, done)));
            }
            return dst;
        }

        synchronized void delete(RealmObject object) {
            if (object.realm$deleted) {
                throw new IllegalStateException("Object is no longer valid to operate on. Was it deleted?");
            }
            writableTable(object.getClass()).values().removeIf(o -> o == object);
            object.realm$deleted = true;
        }

        synchronized void deleteAll(Class<?> clazz) {
            LinkedHashMap<Object, RealmObject> table = writableTable(clazz);
            table.values().forEach(o -> o.realm$deleted = true);
            table.clear();
        }
    }
}

/*
 * Binds the ModuleTagsDb model to its table. It declares the expected schema of id, name and
 * color, and resolves their column keys into the nested class a. Instances act as proxies whose
 * getters and setters read and write one bound row. The static helpers move data between plain and
 * managed objects: f returns, updates through r or creates through e, l inserts or overwrites a
 * row by primary key, and h makes a depth-limited plain copy. A proxy is only constructed while an
 * object context is set, and c reads that context.
 */
package io.realm;

import com.calrizo.calrizo.data.realmmodels.ModuleTagsDb;

import io.realm.exceptions.RealmException;
import io.realm.internal.OsObject;
import io.realm.internal.OsObjectSchemaInfo;
import io.realm.internal.OsSchemaInfo;
import io.realm.internal.Table;
import io.realm.internal.objectstore.OsObjectBuilder;

import java.util.Collections;
import java.util.Map;
import java.util.Set;

public class l1
        extends ModuleTagsDb
        implements io.realm.internal.m, m1 {
    /**
     * Built once when the class loads; k() returns this same instance to every caller.
     */
    private static final OsObjectSchemaInfo schemaInfo = createExpectedObjectSchemaInfo();
    /**
     * Filled in by c() from the object context; every accessor indexes the row with e, f or g from
     * it, so it must be set before any getter or setter runs.
     */
    private l1.a columnInfo;
    /**
     * Stays null until c() runs, and c() returns at once when it is already set, so the context is
     * captured only once per instance.
     */
    private y<ModuleTagsDb> proxyState;

    l1() {
        
        proxyState.p();
    }
    
    /**
     * Inserts a new row for unmanagedCopy and returns a proxy for it. If cache already maps the
     * object, that proxy is returned instead, so the same source object yields one result per
     * cache map. The update flag is not read here.
     */
    public static ModuleTagsDb e(z realm,
            l1.a columnInfo, ModuleTagsDb unmanagedCopy,
            boolean update, Map<f0, io.realm.internal.m> cache,
            Set<o> newFlags) {
        io.realm.internal.m cachedRealmObject = cache.get(unmanagedCopy);
        if (cachedRealmObject != null) {
            return (ModuleTagsDb) cachedRealmObject;
        }
        
        Table table = realm.L0(ModuleTagsDb.class);
        OsObjectBuilder builder = new OsObjectBuilder(table, newFlags);
        
        // All three fields are added before h0() is called: C for the integer id and f0 for the
        // two string columns, matching the column types declared in
        // createExpectedObjectSchemaInfo.
        builder.C(columnInfo.e, unmanagedCopy.realmGet$id());
        builder.f0(columnInfo.f, unmanagedCopy.realmGet$name());
        builder.f0(columnInfo.g, unmanagedCopy.realmGet$color());
        
        l1 realmObjectCopy = m(realm, builder.h0());
        // Cached under the source object, so later calls to e or f with the same map return this
        // proxy.
        cache.put(unmanagedCopy, realmObjectCopy);
        return realmObjectCopy;
    }
    
    /**
     * Returns a managed object for object. A non-frozen proxy whose Realm has the same g0() as
     * realm is returned unchanged, and one whose Realm has a different b value is rejected.
     * Otherwise a cached result is reused. When update is set and a row with the same id exists,
     * that row is overwritten through r; in every other case e inserts a new row.
     */
    public static ModuleTagsDb f(z realm,
            l1.a columnInfo, ModuleTagsDb object,
            boolean update, Map<f0, io.realm.internal.m> cache,
            Set<o> newFlags) {
        if (object instanceof io.realm.internal.m
            &&  !h0.isFrozen(object)) {
            io.realm.internal.m objectProxy = (io.realm.internal.m) object;
            io.realm.a otherRealm = objectProxy.d().f();
            if (otherRealm != null) {
                // A mismatch of the b fields aborts the copy before any row is read or written.
                if (otherRealm.b != realm.b) {
                    throw new IllegalArgumentException("Objects which belong to Realm instances in other " +
                            "threads cannot be copied into this Realm instance.");
                }
                if (otherRealm.g0().equals(realm.g0())) {
                    return object;
                }
            }
        }
        io.realm.a.d_2 objectContext = io.realm.a.i.get();
        io.realm.internal.m cachedRealmObject = cache.get(object);
        if (cachedRealmObject != null) {
            return (ModuleTagsDb) cachedRealmObject;
        }
        
        l1 realmObject = null;
        // canUpdate starts from update but is cleared when no row matches the id, so r is only
        // reached with a non-null realmObject.
        boolean canUpdate = update;
        if (canUpdate) {
            Table table = realm.L0(ModuleTagsDb.class);
            long pkColumnKey = columnInfo.e;
            long rowIndex = table.f(pkColumnKey, object.realmGet$id());
            // -1 means no row with this primary key exists yet
            if (rowIndex == -1L) {
                canUpdate = false;
            } else {
                try {
                    // The proxy constructed next takes its column info and row from this context
                    // through c(). The finally makes objectContext.a() run even if g or the
                    // constructor throws.
                    objectContext.g(realm, table.v(rowIndex), columnInfo, false, Collections.emptyList());
                    realmObject = new l1();
                    cache.put(object, realmObject);
                } finally {
                    objectContext.a();
                }
            }
        }
        
        // Example: with update true and a stored row with id 5, r writes the new name and color
        // for that row and returns its proxy. With update false, or with no row for id 5, e
        // inserts a new row.
        return (canUpdate) ? r(realm, columnInfo, realmObject, object, cache, newFlags) : e(realm, columnInfo, object, update, cache, newFlags);
    }
    
    public static l1.a g(OsSchemaInfo schemaInfo) {
        return new l1.a(schemaInfo);
    }
    
    /**
     * Copies a managed object into a plain ModuleTagsDb, returning null for null input or beyond
     * maxDepth. The cache keeps, for each source object, its copy and the shallowest depth at
     * which it was filled.
     */
    public static ModuleTagsDb h(ModuleTagsDb realmObject, int currentDepth, int maxDepth, Map<f0, io.realm.internal.m.a<f0>> cache) {
        if (currentDepth > maxDepth || realmObject == null) {
            return null;
        }
        io.realm.internal.m.a<f0> cachedObject = cache.get(realmObject);
        ModuleTagsDb unmanagedObject;
        if (cachedObject == null) {
            unmanagedObject = new ModuleTagsDb();
            cache.put(realmObject, new io.realm.internal.m.a<f0>(currentDepth, unmanagedObject));
        } else {
            // Example: an object cached at depth 2 and reached again at depth 3 returns the cached
            // copy unchanged. Reached at depth 1, it is refilled and its recorded depth is lowered
            // to 1.
            if (currentDepth >= cachedObject.a) {
                return (ModuleTagsDb) cachedObject.b;
            }
            unmanagedObject = (ModuleTagsDb) cachedObject.b;
            
            cachedObject.a = currentDepth;
        }
        
        // All three fields are plain values, so the depth only decides whether a copy is made, not
        // how much of it is filled.
        unmanagedObject.realmSet$id(realmObject.realmGet$id());
        unmanagedObject.realmSet$name(realmObject.realmGet$name());
        unmanagedObject.realmSet$color(realmObject.realmGet$color());
        return unmanagedObject;
    }
    
    /**
     * Declares the table name and the three columns the code expects; these name strings must
     * match the ones class a uses to look up column keys.
     */
    private static OsObjectSchemaInfo createExpectedObjectSchemaInfo() {
        OsObjectSchemaInfo.b_2 builder =
                new OsObjectSchemaInfo.b_2("ModuleTagsDb", false, 3, 0);
        builder.b("id", RealmFieldType.INTEGER, true, false, true);
        builder.b("name", RealmFieldType.STRING, false, false, false);
        builder.b("color", RealmFieldType.STRING, false, false, false);
        return builder.d();
    }
    
    public static OsObjectSchemaInfo k() {
        return schemaInfo;
    }
    
    /**
     * Writes object into realm by primary key and returns its row index. A non-frozen proxy that
     * already belongs to a Realm with the same g0() returns its own row's Q() without writing.
     * Otherwise the row with the same id is found or created, and name and color are overwritten.
     * The object is cached before the string columns are set.
     */
    public static long l(z realm, ModuleTagsDb object, Map<f0, Long> cache) {
        if (object instanceof io.realm.internal.m && !h0.isFrozen(object)) {
            io.realm.internal.m realmObject = (io.realm.internal.m) object;
            if (realmObject.d().f() != null && realmObject.d().f().g0().equals(realm.g0())) {
                return realmObject.d().g().Q();
            }
        }
        Table table = realm.L0(ModuleTagsDb.class);
        long tableNativePtr = table.getNativePtr();
        l1.a columnInfo = (l1.a) realm.h0().e(ModuleTagsDb.class);
        long pkColumnKey = columnInfo.e;
        long rowIndex = -1L;
        if (Integer.valueOf(object.realmGet$id()) != null) {
            rowIndex = Table.nativeFindFirstInt(tableNativePtr, pkColumnKey, object.realmGet$id());
        }
        // -1 means no row with this primary key exists yet
        if (rowIndex == -1L) {
            // Example: if no row has id 7, a new row with primary key 7 is created; if one does,
            // that row is reused, so repeated calls add no duplicates.
            rowIndex = OsObject.createRowWithPrimaryKey(table, pkColumnKey, Integer.valueOf(object.realmGet$id()));
        }
        cache.put(object, rowIndex);
        // Both string columns are written in every case, so a null name replaces a stored name
        // with null instead of leaving it unchanged.
        String realmGet$name = object.realmGet$name();
        if (realmGet$name != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.f, rowIndex, realmGet$name, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.f, rowIndex, false);
        }
        String realmGet$color = object.realmGet$color();
        if (realmGet$color != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.g, rowIndex, realmGet$color, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.g, rowIndex, false);
        }
        return rowIndex;
    }
    
    /**
     * Wraps an existing row in a new proxy. The context is set with the row and this class's
     * column info from realm.h0(), the constructor runs while it is set, and then a() is called.
     */
    static l1 m(io.realm.a realm,
            io.realm.internal.o row) {
        io.realm.a.d_2 objectContext = io.realm.a.i.get();
        objectContext.g(realm, row, realm.h0().e(ModuleTagsDb.class), false, Collections.emptyList());
        l1 obj = new l1();
        objectContext.a();
        return obj;
    }
    
    /**
     * Passes newValue's three fields to the builder and calls i0(), then returns realmObject, the
     * proxy f built for the matching row. The id passed is the one f used to find that row.
     */
    static ModuleTagsDb r(z realm,
            l1.a columnInfo, ModuleTagsDb realmObject,
            ModuleTagsDb newValue, Map<f0, io.realm.internal.m> cache,
            Set<o> newFlags) {
        Table table = realm.L0(ModuleTagsDb.class);
        OsObjectBuilder builder = new OsObjectBuilder(table, newFlags);
        builder.C(columnInfo.e, newValue.realmGet$id());
        builder.f0(columnInfo.f, newValue.realmGet$name());
        builder.f0(columnInfo.g, newValue.realmGet$color());
        builder.i0();
        return realmObject;
    }
    
    /**
     * Runs once per proxy: it reads the column info and four more values from the object context
     * into a new proxyState. A caller such as m or f must set the context before the constructor
     * runs.
     */
    @Override
    public void c() {
        if (proxyState != null) {
            return;
        }
        io.realm.a.d_2 objectContext = io.realm.a.i.get();
        columnInfo = (l1.a) objectContext.c();
        proxyState = new y<ModuleTagsDb>(this);
        proxyState.r(objectContext.e());
        proxyState.s(objectContext.f());
        proxyState.o(objectContext.b());
        proxyState.q(objectContext.d());
    }
    
    @Override
    public y<?> d() {
        return proxyState;
    }
    
    /**
     * Each getter calls l() on the Realm from proxyState.f() before touching the row, then reads
     * the column by its key in columnInfo.
     */
    @Override
    public String realmGet$color() {
        proxyState.f().l();
        return proxyState.g().H(columnInfo.g);
    }
    
    @Override
    public int realmGet$id() {
        proxyState.f().l();
        // The stored value is read as a long and narrowed to the int field type.
        return (int) proxyState.g().r(columnInfo.e);
    }
    
    @Override
    public String realmGet$name() {
        proxyState.f().l();
        return proxyState.g().H(columnInfo.f);
    }
    
    /**
     * Has two paths. When proxyState.i() is true, the value is written only if proxyState.d() is
     * also true, and it goes through the row's table at index Q(). Otherwise the Realm check runs
     * and the row's own setters store it: C for null, g for text.
     */
    @Override
    public void realmSet$color(String value) {
        if (proxyState.i()) {
            if (!proxyState.d()) {
                return;
            }
            io.realm.internal.o row = proxyState.g();
            if (value == null) {
                row.l().K(columnInfo.g, row.Q(), true);
            } else {
                row.l().L(columnInfo.g, row.Q(), value, true);
            }
            return;
        }
        proxyState.f().l();
        if (value == null) {
            proxyState.g().C(columnInfo.g);
        } else {
            proxyState.g().g(columnInfo.g, value);
        }
    }
    
    /**
     * The primary key never changes through this setter. On the i() path the call is ignored;
     * otherwise it throws RealmException after the Realm check, even when value equals the current
     * id.
     */
    @Override
    public void realmSet$id(int value) {
        if (proxyState.i()) {
            return;
        }
        proxyState.f().l();
        throw new RealmException("Primary key field 'id' cannot be changed after object was created.");
    }
    
    /**
     * Same two paths as realmSet$color, applied to the name column key f.
     */
    @Override
    public void realmSet$name(String value) {
        if (proxyState.i()) {
            if (!proxyState.d()) {
                return;
            }
            io.realm.internal.o row = proxyState.g();
            if (value == null) {
                row.l().K(columnInfo.f, row.Q(), true);
            } else {
                row.l().L(columnInfo.f, row.Q(), value, true);
            }
            return;
        }
        proxyState.f().l();
        if (value == null) {
            proxyState.g().C(columnInfo.f);
        } else {
            proxyState.g().g(columnInfo.f, value);
        }
    }
    
    /**
     * Holds the column keys read from the ModuleTagsDb schema. The proxy's accessors and the
     * static helpers index rows with these fields.
     */
    static final class a extends io.realm.internal.c_2 {
        // column key of "id"
        long e;
        // column key of "name"
        long f;
        // column key of "color"
        long g;
        
        a(OsSchemaInfo schemaInfo) {
            super(3);
            OsObjectSchemaInfo objectSchemaInfo = schemaInfo.b("ModuleTagsDb");
            this.e = a("id", "id", objectSchemaInfo);
            this.f = a("name", "name", objectSchemaInfo);
            this.g = a("color", "color", objectSchemaInfo);
        }
        
        /**
         * Copies all three keys from src to dst; both arguments are cast to a, so each must be an
         * instance of this class.
         */
        @Override
        protected final void b(io.realm.internal.c_2 srcInfo, io.realm.internal.c_2 dstInfo) {
            l1.a src = (l1.a) srcInfo;
            l1.a dst = (l1.a) dstInfo;
            dst.e = src.e;
            dst.f = src.f;
            dst.g = src.g;
        }
    }
}

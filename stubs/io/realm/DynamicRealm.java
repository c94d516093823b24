// Stand-in for io.realm.DynamicRealm (Realm Java 10.x), the schema view a RealmMigration gets; part of
// the in-memory Realm stand-in (the served library's native core runs on Android only). A new
// in-memory store needs no migration, so nothing in the stand-in runs one.
package io.realm;

public class DynamicRealm {
    private final RealmSchema schema = new RealmSchema();

    DynamicRealm() {
    }

    public RealmSchema getSchema() {
        return schema;
    }
}

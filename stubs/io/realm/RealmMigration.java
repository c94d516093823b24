// Stand-in for io.realm.RealmMigration (Realm Java 10.x), part of the in-memory Realm stand-in (the
// served library's native core runs on Android only).
package io.realm;

public interface RealmMigration {
    void migrate(DynamicRealm realm, long oldVersion, long newVersion);
}

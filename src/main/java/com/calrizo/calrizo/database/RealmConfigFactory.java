/*
 * Builds a Realm configuration whose file name comes from the given name and whose schema version
 * is tied to the migration.
 */
package com.calrizo.calrizo.database;

import io.realm.RealmConfiguration;

public class RealmConfigFactory {

    public static RealmConfiguration createConfig(String name) {
        RealmConfiguration.Builder b = new RealmConfiguration.Builder();
        // For example, the name "calrizo" gives the file "calrizo_store.realm".
        b.name(name + "_store.realm");
        b.schemaVersion(RealmDatabaseMigration.getLatestVersion());
        b.migration(new RealmDatabaseMigration());
        return b.build();
    }
}

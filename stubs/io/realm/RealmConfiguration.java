// Stand-in for io.realm.RealmConfiguration (Realm Java 10.x), part of the in-memory Realm stand-in
// (the served library's native core runs on Android only). The name picks the store; the schema
// version and migration are kept as given (a new in-memory store needs no migration).
package io.realm;

/**
 * Realm's builder needs Realm.init(Context) first and throws IllegalArgumentException for a
 * negative schema version or a null migration; this one checks only the name.
 */
public class RealmConfiguration {
    final String name;
    final long schemaVersion;
    final RealmMigration migration;

    private RealmConfiguration(Builder builder) {
        this.name = builder.name;
        this.schemaVersion = builder.schemaVersion;
        this.migration = builder.migration;
    }

    public static class Builder {
        private String name = "default.realm";
        private long schemaVersion;
        private RealmMigration migration;

        public Builder name(String filename) {
            if (filename == null || filename.isEmpty()) {
                throw new IllegalArgumentException("A non-empty filename must be provided");
            }
            this.name = filename;
            return this;
        }

        public Builder schemaVersion(long schemaVersion) {
            this.schemaVersion = schemaVersion;
            return this;
        }

        public Builder migration(RealmMigration migration) {
            this.migration = migration;
            return this;
        }

        public RealmConfiguration build() {
            return new RealmConfiguration(this);
        }
    }
}

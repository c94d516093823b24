// Stand-in for io.realm.FieldAttribute (Realm Java 10.x), used by the schema migration; part of the
// in-memory Realm stand-in (the served library's native core runs on Android only).
package io.realm;

public enum FieldAttribute {
    INDEXED,
    PRIMARY_KEY
}

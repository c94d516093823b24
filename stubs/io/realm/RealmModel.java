// Stand-in for io.realm.RealmModel (Realm Java 10.x): the marker interface of storable classes, part
// of the in-memory Realm stand-in (the served library's native core runs on Android only).
package io.realm;

public interface RealmModel {
}

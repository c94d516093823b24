// Stand-in for io.realm.RealmObject (Realm Java 10.x), the base class of the app's models. The served
// Realm library needs its Android-only native core, so io.realm.Realm here keeps objects in memory;
// an object is managed while it is one of the store's own instances.
package io.realm;

/**
 * Only isManaged(), isValid() and deleteFromRealm() of Realm's RealmObject are here; change
 * listeners, isLoaded(), load() and freezing are absent.
 */
public abstract class RealmObject implements RealmModel {
    // the store holding this object, or null for an unmanaged object
    transient Realm.Store realm$store;
    // set once the stored object is deleted (or its creation is cancelled)
    transient boolean realm$deleted;

    public final boolean isManaged() {
        return realm$store != null;
    }

    /** Unmanaged objects are always valid; a managed one until it is deleted. */
    public final boolean isValid() {
        return realm$store == null || !realm$deleted;
    }

    /** Deletes this object from its store; only inside a write transaction. */
    public final void deleteFromRealm() {
        if (realm$store == null) {
            throw new IllegalArgumentException("Object not managed by Realm, so it cannot be removed.");
        }
        realm$store.delete(this);
    }
}

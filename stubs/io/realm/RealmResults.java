// Stand-in for io.realm.RealmResults (Realm Java 10.x), part of the in-memory Realm stand-in (the
// served library's native core runs on Android only). Holds the matches of a query as they were
// when it ran (a snapshot, not a live collection).
package io.realm;

import java.util.AbstractList;
import java.util.List;

/**
 * Offers only list access and deleteAllFromRealm(); Realm's RealmResults also has where(), sort(),
 * aggregates and change listeners.
 */
public class RealmResults<E> extends AbstractList<E> {
    private final Realm realm;
    private final List<E> rows;

    RealmResults(Realm realm, List<E> rows) {
        this.realm = realm;
        this.rows = rows;
    }

    @Override
    public E get(int index) {
        return rows.get(index);
    }

    @Override
    public int size() {
        return rows.size();
    }

    /** Deletes every object of these results from the store; only inside a write transaction. */
    public boolean deleteAllFromRealm() {
        realm.checkOpen();
        boolean deleted = false;
        for (E row : rows) {
            if (((RealmObject) row).isValid()) {
                realm.store.delete((RealmObject) row);
                deleted = true;
            }
        }
        rows.clear();
        return deleted;
    }
}

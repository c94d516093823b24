// Stand-in for io.realm.RealmList (Realm Java 10.x), part of the in-memory Realm stand-in (the served
// library's native core runs on Android only). A plain list: the store copies lists when it stores
// or hands out an object.
package io.realm;

import java.util.ArrayList;

/**
 * Lacks RealmList's where(), isManaged() and move().
 */
public class RealmList<E> extends ArrayList<E> {
}

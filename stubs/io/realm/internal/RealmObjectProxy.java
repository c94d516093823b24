// Stand-in for io.realm.internal.RealmObjectProxy (Realm Java 10.x): the interface of the proxies
// Realm's annotation processor generates. The in-memory Realm stand-in (the served library's native
// core runs on Android only) makes no proxies, so the models' `instanceof RealmObjectProxy` checks
// are false.
package io.realm.internal;

import io.realm.RealmModel;

/**
 * Lacks Realm's realmGet$proxyState() method.
 */
public interface RealmObjectProxy extends RealmModel {
    void realm$injectObjectContext();
}

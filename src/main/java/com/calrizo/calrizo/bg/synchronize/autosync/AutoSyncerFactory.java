/*
 * Builds an AutoSyncTaskImpl from its dependencies, passing them to the constructor in its order.
 * The host arrives as Object and is cast, so anything that is not an AutoSyncHost throws
 * ClassCastException here.
 */
package com.calrizo.calrizo.bg.synchronize.autosync;

import com.calrizo.calrizo.data.settings.AppSettings;
import com.calrizo.calrizo.auth.session.AuthSession;
import com.calrizo.calrizo.group.service.NetworkStateChecker;
import com.calrizo.calrizo.broadcast.BroadcastManager;

public final class AutoSyncerFactory {

    public static AutoSyncTaskImpl createSyncer(Object host, BroadcastManager broadcastManager, NetworkStateChecker networkStateChecker,
                                                AppSettings appSettings, AuthSession authSession) {
        return new AutoSyncTaskImpl((AutoSyncHost) host, broadcastManager, networkStateChecker, appSettings, authSession);
    }
}

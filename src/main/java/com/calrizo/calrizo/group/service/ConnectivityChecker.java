/*
 * Answers whether a network is connected by asking the system ConnectivityManager, and announces
 * each answer as a local broadcast. Every isConnected call sends that broadcast, even when the
 * state has not changed.
 */
package com.calrizo.calrizo.group.service;

import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

import com.calrizo.calrizo.core.service.LocalBroadcaster;

public class ConnectivityChecker implements NetworkStateChecker {

    private final ConnectivityManager connectivityManager;
    private final LocalBroadcaster broadcaster;

    /**
     * Package-private, so other packages obtain an instance through ConnectivityCheckerFactory.
     * The manager is taken from the application context.
     */
    ConnectivityChecker(Context context) {
        connectivityManager =
                (ConnectivityManager) context.getApplicationContext().getSystemService(Context.CONNECTIVITY_SERVICE);
        broadcaster = new LocalBroadcaster(context);
    }

    private void broadcastState(boolean isConnected) {
        final Intent broadcastIntent = new Intent("com.calrizo.calrizo.UPDATE_NETWORK_STATE_ACTION");
        broadcastIntent.putExtra("com.calrizo.calrizo.IS_CONNECTED", isConnected);
        broadcastIntent.putExtra("com.calrizo.calrizo.NETWORK_FILTER_ACTION",
                "com.calrizo.calrizo.NETWORK_FILTER_VALUE");

        broadcaster.sendBroadcast(broadcastIntent);
    }

    @Override
    public boolean isConnected() {
        // getActiveNetworkInfo returns null when no network is active, and that counts as not
        // connected, as does a network that exists but is not connected.
        final NetworkInfo info = connectivityManager.getActiveNetworkInfo();
        boolean isConnected = false;
        if (info != null && info.isConnected()) {
            isConnected = true;
        }
        broadcastState(isConnected);
        return isConnected;
    }
}

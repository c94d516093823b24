/*
 * Builds a new ProfileBroadcastReceiver around the given broadcast manager on every call, so
 * callers never share an instance.
 */
package com.calrizo.calrizo.ui.profile.broadcast;

import com.calrizo.calrizo.broadcast.BroadcastManager;

public final class ProfileReceiverModule_ProvideReceiverFactory {
    public static ProfileBroadcastReceiver createReceiver(BroadcastManager broadcastManager) {
        return new ProfileBroadcastReceiver(broadcastManager);
    }
}

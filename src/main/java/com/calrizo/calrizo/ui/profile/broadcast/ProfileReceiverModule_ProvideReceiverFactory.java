package com.calrizo.calrizo.ui.profile.broadcast;

import com.calrizo.calrizo.broadcast.BroadcastManager;

import f.a.a;

public final class ProfileReceiverModule_ProvideReceiverFactory
implements a {
    /**
     * Creates a new receiver on each call; it starts with no listeners and no registration.
     */
    public static ProfileBroadcastReceiver createReceiver(BroadcastManager broadcastManager) {
        return new ProfileBroadcastReceiver(broadcastManager);
    }
}

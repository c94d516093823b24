package com.calrizo.calrizo.ui.profile.broadcast;

import com.calrizo.calrizo.ui.profile.ProfileRouter;

import e.a.d_2;

import f.a.a;

public final class ProfileReceiverModule_ProvideViewFactory
implements a {
    /**
     * Returns the given receiver as the router, so the router and the receiver are one object.
     */
    public static ProfileRouter provideView(ProfileReceiverModule profileReceiverModule, ProfileBroadcastReceiver profileBroadcastReceiver) {
        profileReceiverModule.asView(profileBroadcastReceiver);
        d_2.d(profileBroadcastReceiver);
        return profileBroadcastReceiver;
    }
}

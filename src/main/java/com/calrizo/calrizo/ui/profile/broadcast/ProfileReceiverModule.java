/*
 * Exposes the broadcast receiver as the ProfileRouter, returning the same instance unchanged.
 */
package com.calrizo.calrizo.ui.profile.broadcast;

import com.calrizo.calrizo.ui.profile.ProfileRouter;

public class ProfileReceiverModule {

    ProfileRouter asView(ProfileBroadcastReceiver receiver) {
        return receiver;
    }

}

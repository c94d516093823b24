/*
 * Supplies the ProfileRouter by passing the receiver through the module's asView and ignoring the
 * result. It then null-checks the receiver and returns that same object; a null receiver makes
 * checkNotNullFromProvides throw.
 */
package com.calrizo.calrizo.ui.profile.broadcast;

import com.calrizo.calrizo.ui.profile.ProfileRouter;

import dagger.internal.Preconditions;

public final class ProfileReceiverModule_ProvideViewFactory {
    public static ProfileRouter provideView(ProfileReceiverModule profileReceiverModule, ProfileBroadcastReceiver profileBroadcastReceiver) {
        profileReceiverModule.asView(profileBroadcastReceiver);
        Preconditions.checkNotNullFromProvides(profileBroadcastReceiver);
        return profileBroadcastReceiver;
    }
}

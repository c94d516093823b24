/*
 * Supplies the MoreLoader by binding a MoreBroadcastReceiver through MoreBroadcastModule and
 * rejects a null result with Dagger's provides check, so the presenter gets the receiver as its
 * loader.
 */
package com.calrizo.calrizo.ui.module.more.broadcast;

import com.calrizo.calrizo.ui.module.more.MoreLoader;

import dagger.internal.Preconditions;

public final class LoaderProvider {
    public static MoreLoader provideLoader(MoreBroadcastModule moreBroadcastModule, MoreBroadcastReceiver moreBroadcastReceiver) {
        MoreLoader loader = moreBroadcastModule.bindReceiver(moreBroadcastReceiver);
        Preconditions.checkNotNullFromProvides(loader);
        return loader;
    }
}

package com.calrizo.calrizo.ui.module.more.broadcast;

import com.calrizo.calrizo.ui.module.more.MoreLoader;

import e.a.d_2;

import f.a.a;

public final class LoaderProvider implements a {
    /**
     * Returns the same receiver instance, typed as MoreLoader, for the presenter to use.
     */
    public static MoreLoader provideLoader(MoreBroadcastModule moreBroadcastModule, MoreBroadcastReceiver moreBroadcastReceiver) {
        MoreLoader bindReceiver = moreBroadcastModule.bindReceiver(moreBroadcastReceiver);
        d_2.d(bindReceiver);
        return bindReceiver;
    }
}

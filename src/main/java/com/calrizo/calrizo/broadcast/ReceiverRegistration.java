/*
 * Pairs an intent filter with the receiver later registered under it, so that the stored receiver
 * can be handed to the app-local LocalBroadcastManager for unregistering. Only same-package code
 * can create it, because the constructor is package-private.
 */
package com.calrizo.calrizo.broadcast;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.IntentFilter;

import androidx.localbroadcastmanager.content.LocalBroadcastManager;

public final class ReceiverRegistration {
    private final Context context;
    private final IntentFilter filter;
    /**
     * Stays null until register is called; package-private so that BroadcastManager.unregister can
     * read it.
     */
    BroadcastReceiver receiver;

    ReceiverRegistration(Context context, IntentFilter filter) {
        this.context = context;
        this.filter = filter;
    }

    /**
     * Register a broadcast receiver to listen for events
     *
     * @param receiver broadcast receiver
     * @return receiver registration
     */
    public ReceiverRegistration register(BroadcastReceiver receiver) {
        // Only the latest receiver is kept, so a second register call replaces the one that
        // unregister would remove.
        this.receiver = receiver;
        LocalBroadcastManager.getInstance(context).registerReceiver(receiver, filter);
        return this;
    }
}

/*
 * Sends intents to receivers in the same process through the application-wide
 * LocalBroadcastManager, using either a given context or the app instance.
 */
package com.calrizo.calrizo.core.service;

import android.content.Context;
import android.content.Intent;

import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import com.calrizo.calrizo.CalriZoEduApp;

/**
 * Sends in-process broadcasts through LocalBroadcastManager, the same manager the receivers
 * register with. Without a context it uses the application.
 */
public class LocalBroadcaster {
    private final Context context;

    public LocalBroadcaster() {
        this(CalriZoEduApp.getInstance());
    }

    /**
     * The application context is taken when sending: the services build their broadcaster in
     * their constructor, before the service has a base context.
     */
    public LocalBroadcaster(Context context) {
        this.context = context;
    }

    public void sendBroadcast(Intent intent) {
        // The application context is fetched on every send, so the stored context only needs to be
        // usable by then. The result saying whether any receiver matched is dropped, so a
        // broadcast with no listener passes silently.
        LocalBroadcastManager.getInstance(context.getApplicationContext()).sendBroadcast(intent);
    }

    /**
     * Same as sendBroadcast; the name TokenAuthenticator calls.
     */
    public void broadcast(Intent intent) {
        sendBroadcast(intent);
    }
}

/*
 * Passes each intent a background service receives to handleIntent, which subclasses override to
 * do the work.
 */
package com.calrizo.calrizo.core.service;

import android.app.IntentService;
import android.content.Intent;

/**
 * Base of the background services. Each intent is handed to handleIntent on the service's worker
 * thread; services may override onHandleIntent instead.
 */
public abstract class BaseIntentService extends IntentService {

    public BaseIntentService(String name) {
        super(name);
    }

    @Override
    protected void onHandleIntent(Intent intent) {
        handleIntent(intent);
    }

    /**
     * Does nothing by default, so a subclass that overrides neither method ignores its intents.
     */
    protected void handleIntent(Intent intent) {
    }
}

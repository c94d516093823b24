/*
 * Runs the auto sync check once for each intent, then every 60 seconds on a Timer thread. Each
 * intent cancels the running timer and schedules a new one, so repeated intents never stack
 * timers. The check may call stop(), which cancels the timer and stops the service.
 */
package com.calrizo.calrizo.bg.synchronize.autosync;

import android.content.Context;
import android.content.Intent;

import com.calrizo.calrizo.CalriZoEduApp;
import com.calrizo.calrizo.core.service.BaseIntentService;

import java.util.Timer;
import java.util.TimerTask;

public class AutoSyncService extends BaseIntentService implements AutoSyncHost {

    AutoSyncTask syncer;
    private Timer timer = new Timer();
    private int intervalMillis = 60000;

    public AutoSyncService() {
        super("AutoSyncService");
        CalriZoEduApp.getInstance().getAppComponent().autoSync(new AutoSyncModule(this)).inject(this);
    }

    private void restartTimer() {
        // A cancelled Timer cannot be scheduled again, so a fresh one replaces it.
        timer.cancel();
        timer = new Timer();
        scheduleSync(intervalMillis);
    }

    private void scheduleSync(int interval) {
        timer.scheduleAtFixedRate(new TimerTask() {
            @Override
            public void run() {
                syncer.run();
            }
        }, interval, intervalMillis);
    }

    @Override
    public void stop() {
        timer.cancel();
        stopSelf();
    }

    @Override
    protected void onHandleIntent(Intent intent) {
        restartTimer();
        syncer.run();
    }

    @Override
    public Context getContext() {
        return this;
    }
}

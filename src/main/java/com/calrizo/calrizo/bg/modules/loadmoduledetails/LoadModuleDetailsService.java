/*
 * Handles one module-details load per intent: broadcast a start answer, sync the module through
 * the injected ModuleSyncer, then broadcast an end or a failure answer. onCreate fills the syncer
 * and broadcaster, so it must run before any intent is handled. Every answer carries the caller's
 * filter and the module id.
 */
package com.calrizo.calrizo.bg.modules.loadmoduledetails;

import android.content.Intent;
import android.os.Bundle;

import com.calrizo.calrizo.CalriZoEduApp;
import com.calrizo.calrizo.core.service.BaseIntentService;
import com.calrizo.calrizo.core.service.LocalBroadcaster;
import com.calrizo.calrizo.domain.interactors.moduledata.ModuleSyncer;

/**
 * ACTION_LOAD_MODULE_DETAILS: loads one module (GET modules/{id}) into Realm. Start, end and
 * failure (tag LOAD_MODULE_DETAILS) go out as local broadcasts carrying the request's filter.
 */
public class LoadModuleDetailsService extends BaseIntentService {
    ModuleSyncer moduleSyncer;
    LocalBroadcaster broadcaster;

    public LoadModuleDetailsService() {
        super("LoadModuleDetailsService");
    }

    @Override
    public void onCreate() {
        super.onCreate();
        // Builds a component bound to this service and injects it; until this runs both fields are
        // null.
        CalriZoEduApp.getInstance().getAppComponent()
                .createLoadModuleDetailsTask(new LoadModuleDetailsModule(this)).inject(this);
    }

    @Override
    protected void handleIntent(Intent intent) {
        if (intent == null) {
            return;
        }
        String filter = intent.getStringExtra("co.infinum.calrizo.REQUEST_EXTRA_FILTER");
        // The id comes in under EXTRA_MODULE_PARAM; when absent, -1 is passed to the syncer and
        // echoed in the answers.
        int moduleId = intent.getIntExtra("com.calrizo.calrizo.EXTRA_MODULE_PARAM", -1);
        broadcaster.sendBroadcast(answer("com.calrizo.calrizo.ACTION_START_LOAD_MODULE_DETAILS", filter, moduleId));
        try {
            moduleSyncer.syncModule(moduleId);
            broadcaster.sendBroadcast(answer("com.calrizo.calrizo.ACTION_END_LOAD_MODULE_DETAILS", filter, moduleId));
        } catch (Exception e) {
            Intent failed = answer("co.infinum.calrizo.ACTION_FAILED", filter, moduleId);
            Bundle extras = new Bundle();
            extras.putSerializable("EXTRA_THROWABLE", e);
            extras.putString("co.infinum.calrizo.EXTRA_FAILURE_TAG", "LOAD_MODULE_DETAILS");
            failed.putExtras(extras);
            broadcaster.sendBroadcast(failed);
        }
    }

    private static Intent answer(String action, String filter, int moduleId) {
        return new Intent(action)
                .putExtra("co.infinum.calrizo.EXTRA_ANSWER_FILTER", filter)
                .putExtra("com.calrizo.calrizo.EXTRA_MODULE_ID", moduleId);
    }
}

/*
 * Runs a group file badge sync for one module in the background and reports it through local
 * broadcasts. Each intent stores the answer filter and module id, then starts the sync target with
 * the module and folder type. The callbacks, registered by the module as this service, broadcast
 * start, end and failure tagged with those values. A missing module id skips the sync and
 * broadcasts a failure instead.
 */
package com.calrizo.calrizo.bg.synchronize.filebadgesync;

import android.content.Intent;
import android.os.Bundle;

import com.google.firebase.crashlytics.FirebaseCrashlytics;
import com.calrizo.calrizo.CalriZoEduApp;
import com.calrizo.calrizo.core.service.BaseIntentService;
import com.calrizo.calrizo.core.service.LocalBroadcaster;

public class SynchronizeFileBadgeServiceGroup extends BaseIntentService implements FileBadgeSyncCallback {
    LocalBroadcaster broadcastManager;
    FileBadgeSyncTarget syncTarget;
    private int moduleId;
    /**
     * Written by each intent and read by the callbacks, so broadcasts describe the last request
     * handled.
     */
    private String answerFilter;

    public SynchronizeFileBadgeServiceGroup() {
        super("BadgeSyncService");
        // Constructor injection means the broadcaster and sync target exist before the first
        // intent.
        final FileBadgeSyncInjector injector = CalriZoEduApp.getInstance().getAppComponent().fileBadgeSync(new FileBadgeSyncModule(this));
        injector.injectGroup(this);
    }

    @Override
    public void onStart() {
        broadcastManager.sendBroadcast(new Intent("com.calrizo.calrizo.ACTION_START_FILE_BADGE_SYNC")
                .putExtra("co.infinum.calrizo.EXTRA_ANSWER_FILTER", answerFilter)
                .putExtra("com.calrizo.calrizo.EXTRA_MODULE_ID", moduleId));
    }

    @Override
    public void onEnd() {
        broadcastManager.sendBroadcast(new Intent("com.calrizo.calrizo.ACTION_END_FILE_BADGE_SYNC")
                .putExtra("co.infinum.calrizo.EXTRA_ANSWER_FILTER", answerFilter)
                .putExtra("com.calrizo.calrizo.EXTRA_MODULE_ID", moduleId));
    }

    @Override
    public void onError(Throwable e) {
        try {
            // An IllegalStateException while recording is logged only; the broadcast still
            // follows.
            FirebaseCrashlytics.getInstance().recordException(e);
        } catch (IllegalStateException exception) {
            timber.log.Timber.e(exception, "Crashlytics not initialized. Probably debug version");
        }
        Intent intent = new Intent("co.infinum.calrizo.ACTION_FAILED");
        intent.putExtra("co.infinum.calrizo.EXTRA_ANSWER_FILTER", answerFilter);
        intent.putExtra("com.calrizo.calrizo.EXTRA_MODULE_ID", moduleId);
        Bundle bundle = new Bundle();
        // The error rides in the bundle as a Serializable next to a constant failure tag.
        bundle.putSerializable("EXTRA_THROWABLE", e);
        bundle.putString("co.infinum.calrizo.EXTRA_FAILURE_TAG", "SYNCHRONIZE_FILE_BADGE");
        intent.putExtras(bundle);
        broadcastManager.sendBroadcast(intent);
    }

    @Override
    protected void onHandleIntent(Intent intent) {
        // This service's fallback filter differs from the other two; it applies only when the
        // intent is null, and a missing extra gives null.
        answerFilter = intent != null ? intent.getStringExtra("co.infinum.calrizo.REQUEST_EXTRA_FILTER") : "com.calrizo.calrizo.SYNC_FILES_BADGE_FILTER_GEN_GROUP";
        final int moduleId = intent != null ? intent.getIntExtra("com.calrizo.calrizo.EXTRA_MODULE_ID", -1) : -1;
        // Folder type falls back to 3 here, not 1: for example, an intent with only a module id of
        // 7 starts a sync of module 7, folder 3.
        final int folder = intent != null ? intent.getIntExtra("com.calrizo.calrizo.EXTRA_FOLDER_TYPE", 3) : 3;// fallback
        if (moduleId != -1) {
            this.moduleId = moduleId;
            syncTarget.startSync(moduleId, folder);
        } else {
            // moduleId is left as it was, so the failure carries the earlier id, or 0 if there was
            // none.
            onError(new Throwable("Module id not provided"));
        }
    }

}

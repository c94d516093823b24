/*
 * Handles one participants load per intent: broadcast a start answer, drain the repository's
 * stream for the module, then broadcast an end or a failure answer. onCreate injects the
 * repository and broadcaster through the app component, so it must run before any intent is
 * handled. Answers carry only the caller's filter, not the module id.
 */
package com.calrizo.calrizo.bg.participants;

import android.content.Intent;

import com.calrizo.calrizo.CalriZoEduApp;
import com.calrizo.calrizo.core.service.BaseIntentService;
import com.calrizo.calrizo.core.service.LocalBroadcaster;
import com.calrizo.calrizo.moduleusers.ModuleUsersRepository;

import timber.log.Timber;

/**
 * ACTION_LOAD_PARTICIPANTS: loads every page of the participants of one module (EXTRA_MODULE_ID)
 * through the module users repository, which stores each page in Realm. Answers START, END or
 * FAILED (tag LOAD_PARTICIPANTS), each tagged with the request's filter.
 */
public class LoadParticipantsService extends BaseIntentService {

    public ModuleUsersRepository repository;
    public LocalBroadcaster broadcaster;

    public LoadParticipantsService() {
        super("load_participants_service");
    }

    @Override
    public void onCreate() {
        super.onCreate();
        CalriZoEduApp.getInstance()
                .getAppComponent()
                .createParticipantsSyncTask(new ParticipantsSyncModule(this))
                .inject(this);
    }

    @Override
    protected void handleIntent(Intent intent) {
        if (intent == null) {
            return;
        }
        String filter = intent.getStringExtra("co.infinum.calrizo.REQUEST_EXTRA_FILTER");
        // A missing module id yields -1, which goes to the repository as is.
        int moduleId = intent.getIntExtra("com.calrizo.calrizo.EXTRA_MODULE_ID", -1);
        broadcaster.sendBroadcast(new Intent("com.calrizo.calrizo.ACTION_START_LOAD_PARTICIPANTS")
                .putExtra("co.infinum.calrizo.EXTRA_ANSWER_FILTER", filter));
        try {
            // blockingLast holds this thread until the stream completes, so END follows the final
            // page; a stream that completes empty throws NoSuchElementException and ends as
            // FAILED.
            repository.getModuleUsers(moduleId).blockingLast();
            broadcaster.sendBroadcast(new Intent("com.calrizo.calrizo.ACTION_END_LOAD_PARTICIPANTS")
                    .putExtra("co.infinum.calrizo.EXTRA_ANSWER_FILTER", filter));
        } catch (Throwable throwable) {
            Timber.e(throwable, "Failed loading participants");
            broadcaster.sendBroadcast(new Intent("co.infinum.calrizo.ACTION_FAILED")
                    .putExtra("co.infinum.calrizo.EXTRA_ANSWER_FILTER", filter)
                    .putExtra("co.infinum.calrizo.EXTRA_FAILURE_TAG", "LOAD_PARTICIPANTS")
                    .putExtra("EXTRA_THROWABLE", throwable));
        }
    }
}

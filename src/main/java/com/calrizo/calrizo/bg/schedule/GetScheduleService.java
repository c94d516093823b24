/*
 * Handles one schedule load per intent: broadcast a start answer, fetch events with a freshly
 * refreshed token, replace the matching stored events in Realm, then broadcast an end or a failure
 * answer. The global flag picks both the API call and how much of the stored schedule is replaced.
 * onCreate injects the API, session and broadcaster, so it must run before any intent is handled.
 */
package com.calrizo.calrizo.bg.schedule;

import android.content.Intent;

import com.calrizo.calrizo.CalriZoEduApp;
import com.calrizo.calrizo.core.service.BaseIntentService;
import com.calrizo.calrizo.core.service.LocalBroadcaster;
import com.calrizo.calrizo.data.realmmodels.ScheduleEventDb;
import com.calrizo.calrizo.g.g.schedule.ScheduleApi;
import com.calrizo.calrizo.network.models.ScheduleEventResponse;
import com.calrizo.calrizo.auth.session.AuthSession;

import java.util.List;

import io.realm.Realm;
import timber.log.Timber;

/**
 * ACTION_GET_SCHEDULE: loads the events of one module (EXTRA_MODULE_ID), or all of the user's
 * events for the global calendar (EXTRA_GLOBAL_CAL), into Realm. Answers START, END or FAILED
 * (tag GET_SCHEDULE), each tagged with the request's filter.
 */
public class GetScheduleService extends BaseIntentService {

    public ScheduleApi api;
    public AuthSession session;
    public LocalBroadcaster broadcaster;

    public GetScheduleService() {
        super("get_schedule_service");
    }

    @Override
    public void onCreate() {
        super.onCreate();
        CalriZoEduApp.getInstance()
                .getAppComponent()
                .createGetScheduleService(new GetScheduleModule(this))
                .inject(this);
    }

    @Override
    protected void handleIntent(Intent intent) {
        if (intent == null) {
            return;
        }
        String filter = intent.getStringExtra("co.infinum.calrizo.REQUEST_EXTRA_FILTER");
        // Without the module id extra, a non-global request uses -1 for both the fetch and the
        // stored-event replacement.
        int moduleId = intent.getIntExtra("com.calrizo.calrizo.EXTRA_MODULE_ID", -1);
        boolean global = intent.getBooleanExtra("com.calrizo.calrizo.EXTRA_GLOBAL_CAL", false);
        broadcaster.sendBroadcast(new Intent("com.calrizo.calrizo.ACTION_START_GET_SCHEDULE")
                .putExtra("co.infinum.calrizo.EXTRA_ANSWER_FILTER", filter));
        try {
            // A token is refreshed on every request, before the fetch.
            String token = session.refreshAccessToken();
            List<ScheduleEventResponse> events = global ? api.getSchedule(token) : api.getScheduleEvents(token, moduleId);
            // global passes null, which saveEvents reads as replace everything; otherwise the int
            // is boxed.
            saveEvents(events, global ? null : moduleId);
            broadcaster.sendBroadcast(new Intent("com.calrizo.calrizo.ACTION_END_GET_SCHEDULE")
                    .putExtra("co.infinum.calrizo.EXTRA_ANSWER_FILTER", filter));
        } catch (Throwable throwable) {
            Timber.e(throwable, "Failed loading events");
            broadcaster.sendBroadcast(new Intent("co.infinum.calrizo.ACTION_FAILED")
                    .putExtra("co.infinum.calrizo.EXTRA_ANSWER_FILTER", filter)
                    .putExtra("co.infinum.calrizo.EXTRA_FAILURE_TAG", "GET_SCHEDULE")
                    .putExtra("EXTRA_THROWABLE", throwable));
        }
    }

    /**
     * Replaces the stored events of the module (all events for the global calendar).
     */
    private void saveEvents(List<ScheduleEventResponse> events, Integer moduleId) {
        try (Realm realm = Realm.getDefaultInstance()) {
            // Deletion and insertion share one transaction, so other readers see the old events or
            // the new ones, never the emptied store between.
            realm.beginTransaction();
            if (moduleId == null) {
                realm.delete(ScheduleEventDb.class);
            } else {
                realm.where(ScheduleEventDb.class).equalTo("moduleId", moduleId).findAll().deleteAllFromRealm();
            }
            // A null or empty list still leaves the deletion in place, so the stored events for
            // that scope end up empty.
            if (events != null) {
                for (ScheduleEventResponse event : events) {
                    realm.insertOrUpdate(new ScheduleEventDb(event));
                }
            }
            realm.commitTransaction();
        }
    }
}

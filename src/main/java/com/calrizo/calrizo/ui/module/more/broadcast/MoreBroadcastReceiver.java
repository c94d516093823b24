/*
 * Implements the loader by starting background requests through a BroadcastManager and turning
 * their broadcast replies into MorePresenterView callbacks. Each load method sends an action with
 * a request filter and the module id. Replies carry an answer filter, and onReceive dispatches on
 * that filter and the reply action to the registered views. onStart must register the receiver for
 * the actions collected from the four background task sources before replies can arrive, and
 * cancel unregisters it. The load methods share the cancelled flag and pendingIntent:
 * cancelLoading stops the latest request, and the chained loads then return early until
 * loadModuleDetails starts a new run.
 */
package com.calrizo.calrizo.ui.module.more.broadcast;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import com.calrizo.calrizo.bg.modules.loadmoduledetails.ModuleDetailsActions;
import com.calrizo.calrizo.bg.participants.ParticipantsLoader;
import com.calrizo.calrizo.bg.schedule.ScheduleActions;
import com.calrizo.calrizo.bg.synchronize.filesync.FileNameSource;
import com.calrizo.calrizo.domain.SyncProgress;
import com.calrizo.calrizo.ui.module.more.MoreLoader;
import com.calrizo.calrizo.ui.module.more.MorePresenterView;
import com.calrizo.calrizo.file2.FileListUtils;
import com.calrizo.calrizo.broadcast.BroadcastManager;
import com.calrizo.calrizo.broadcast.IntentBuilder;
import com.calrizo.calrizo.broadcast.ReceiverRegistration;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.Objects;
import java.util.Set;

public class MoreBroadcastReceiver extends BroadcastReceiver implements MoreLoader {
    /**
     * Starts at -1, so file sync replies are ignored until setModuleId runs. A reply with no
     * module id reads as -2, which never matches.
     */
    private int activeModuleId = -1;
    /**
     * Set by cancelLoading and checked by the file list, schedule and participants loads; only
     * loadModuleDetails clears it.
     */
    private boolean cancelled;
    /**
     * Holds a bare Intent with the latest request's action, used only to stop that service on
     * cancel. Each load replaces it, so only the most recent step is stopped.
     */
    private Intent pendingIntent;
    /**
     * A set, so adding the same presenter twice keeps one entry and gives one callback per reply.
     */
    private final Set<MorePresenterView> views = new HashSet<>();
    private ReceiverRegistration registration;
    private final BroadcastManager broadcaster;

    MoreBroadcastReceiver(BroadcastManager broadcastManager) {
        this.broadcaster = broadcastManager;
    }

    private void handleNodeConflict(Intent intent) {
        // A conflict reply without a node id is dropped.
        if (intent == null || intent.getStringExtra("com.calrizo.calrizo.EXTRA_NODE_ID") == null) {
            return;
        }
        final String nodeId = intent.getStringExtra("com.calrizo.calrizo.EXTRA_NODE_ID");
        FileListUtils.forEach(this.views, morePresenterView -> morePresenterView.onNodeConflict(nodeId));
    }

    private void handleModuleDetailsFailure(Bundle bundle) {
        // All failure replies share one action, so the failure tag decides which step failed; any
        // other tag is ignored here.
        if ("LOAD_MODULE_DETAILS".equals(bundle.getString("co.infinum.calrizo.EXTRA_FAILURE_TAG"))) {
            FileListUtils.forEach(this.views, morePresenterView -> morePresenterView.onModuleDetailsFailed((Throwable) bundle.getSerializable("EXTRA_THROWABLE")));
        }
    }

    private void handleParticipantsFailure(Bundle bundle) {
        if ("LOAD_PARTICIPANTS".equals(bundle.getString("co.infinum.calrizo.EXTRA_FAILURE_TAG"))) {
            FileListUtils.forEach(this.views, morePresenterView -> morePresenterView.onParticipantsFailed((Throwable) bundle.getSerializable("EXTRA_THROWABLE")));
        }
    }

    private void handleScheduleFailure(Bundle bundle) {
        if ("GET_SCHEDULE".equals(bundle.getString("co.infinum.calrizo.EXTRA_FAILURE_TAG"))) {
            FileListUtils.forEach(this.views, morePresenterView -> morePresenterView.onScheduleFailed((Throwable) bundle.getSerializable("EXTRA_THROWABLE")));
        }
    }

    private void handleFileSyncFailure(Bundle bundle) {
        if ("SYNCHRONIZE_FILE_LIST".equals(bundle.getString("co.infinum.calrizo.EXTRA_FAILURE_TAG"))) {
            FileListUtils.forEach(this.views, morePresenterView -> morePresenterView.onFilesSyncFailed((Throwable) bundle.getSerializable("EXTRA_THROWABLE")));
        }
    }

    @Override
    public void removeListener(MorePresenterView morePresenterView) {
        this.views.remove(morePresenterView);
    }

    private void handleProgress(Intent intent) {
        if (intent == null || intent.getParcelableExtra("co.infinum.calrizo.EXTRA_PROGRESS") == null) {
            return;
        }
        final SyncProgress syncProgress = intent.getParcelableExtra("co.infinum.calrizo.EXTRA_PROGRESS");
        FileListUtils.forEach(this.views, morePresenterView -> morePresenterView.onProgressUpdated(syncProgress));
    }

    /**
     * Union of the actions of the four background tasks; the set removes any action they share.
     */
    private Set<String> collectSyncKeys() {
        Set<String> actions = new HashSet<>();
        actions.addAll(new ModuleDetailsActions().getActions());
        actions.addAll(new ScheduleActions().getActions());
        actions.addAll(new ParticipantsLoader().getActions());
        actions.addAll(new FileNameSource().getActions());
        return actions;
    }

    @Override
    public void setModuleId(int moduleId) {
        this.activeModuleId = moduleId;
    }

    @Override
    public void cancel() {
        // Unregisters the registration saved by onStart.
        this.broadcaster.unregister(this.registration);
    }

    @Override
    public void onStart() {
        // The supplier leaves collecting the actions to the registration, which is kept so that
        // cancel can unregister it.
        ReceiverRegistration registration = this.broadcaster.createRegistration(() -> collectSyncKeys());
        registration.register(this);
        this.registration = registration;
    }

    @Override
    public void loadModuleDetails(int moduleId) {
        // A new run clears the cancelled flag so that the later chained steps are allowed again.
        this.cancelled = false;
        this.pendingIntent = new Intent("com.calrizo.calrizo.ACTION_LOAD_MODULE_DETAILS");
        IntentBuilder builder = this.broadcaster.intentFor("com.calrizo.calrizo.ACTION_LOAD_MODULE_DETAILS");
        // onReceive routes replies with the answer filter module_details_more to the details
        // callbacks. This step sends the id under EXTRA_MODULE_PARAM, unlike the other steps.
        builder.putString("co.infinum.calrizo.REQUEST_EXTRA_FILTER", "module_details_more");
        builder.putInt("com.calrizo.calrizo.EXTRA_MODULE_PARAM", moduleId);
        builder.start();
    }

    @Override
    public void loadParticipants(int moduleId) {
        if (this.cancelled) {
            return;
        }
        this.pendingIntent = new Intent("com.calrizo.calrizo.ACTION_LOAD_PARTICIPANTS");
        IntentBuilder builder = this.broadcaster.intentFor("com.calrizo.calrizo.ACTION_LOAD_PARTICIPANTS");
        builder.putString("co.infinum.calrizo.REQUEST_EXTRA_FILTER", "participants_more");
        builder.putInt("com.calrizo.calrizo.EXTRA_MODULE_ID", moduleId);
        builder.start();
    }

    @Override
    public void syncFileList(int moduleId) {
        if (this.cancelled) {
            return;
        }
        // The file sync request takes a list of module ids; here the list holds just this module.
        ArrayList<Integer> moduleIds = new ArrayList<>();
        moduleIds.add(Integer.valueOf(moduleId));
        this.pendingIntent = new Intent("com.calrizo.calrizo.ACTION_SYNC_FILE_LIST");
        IntentBuilder builder = this.broadcaster.intentFor("com.calrizo.calrizo.ACTION_SYNC_FILE_LIST");
        builder.putString("co.infinum.calrizo.REQUEST_EXTRA_FILTER", "com.calrizo.calrizo.SYNC_FILES_FILTER_more");
        builder.putIntegerArrayList("com.calrizo.calrizo.EXTRA_MODULE_ID", moduleIds);
        builder.start();
    }

    @Override
    public void cancelLoading() {
        Intent intent = this.pendingIntent;
        // If no request has been started there is nothing to stop, but the flag is still set and
        // the views are still told that loading is hidden.
        if (intent != null) {
            this.broadcaster.stopService(intent);
        }
        this.cancelled = true;
        FileListUtils.forEach(this.views, MorePresenterView::onLoadingHidden);
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        String action = intent.getAction();
        // A missing answer filter becomes the string "null", so the equals checks below never
        // throw and match no branch.
        String filter = intent.getStringExtra("co.infinum.calrizo.EXTRA_ANSWER_FILTER") == null ? "null" : intent.getStringExtra("co.infinum.calrizo.EXTRA_ANSWER_FILTER");
        int moduleId = intent.getIntExtra("com.calrizo.calrizo.EXTRA_MODULE_ID", -2);
        // Only file sync replies are also checked against the active module id. For example, with
        // activeModuleId 12, a reply for module 7 is ignored.
        if (filter.equals("com.calrizo.calrizo.SYNC_FILES_FILTER_more") && this.activeModuleId == moduleId) {
            if ("com.calrizo.calrizo.ACTION_START_FILE_LIST_SYNC".equals(action)) {
                FileListUtils.forEach(this.views, MorePresenterView::onFilesSyncStarted);
            } else if ("com.calrizo.calrizo.ACTION_UPDATE_PROGRESS".equals(action)) {
                handleProgress(intent);
            } else if ("com.calrizo.calrizo.ACTION_CONFLICT_FILE_LIST_SYNC".equals(action)) {
                handleNodeConflict(intent);
            } else if ("com.calrizo.calrizo.ACTION_END_FILE_LIST_SYNC".equals(action)) {
                FileListUtils.forEach(this.views, MorePresenterView::onFilesSynced);
            } else if ("co.infinum.calrizo.ACTION_FAILED".equals(action)) {
                // requireNonNull throws if a failure reply has no extras, before the handler reads
                // the tag.
                handleFileSyncFailure(Objects.requireNonNull(intent.getExtras()));
            }
        } else if (filter.equals("get_schedule_more")) {
            if ("com.calrizo.calrizo.ACTION_START_GET_SCHEDULE".equals(action)) {
                FileListUtils.forEach(this.views, MorePresenterView::onScheduleLoadStarted);
            } else if ("com.calrizo.calrizo.ACTION_END_GET_SCHEDULE".equals(action)) {
                FileListUtils.forEach(this.views, MorePresenterView::onScheduleLoaded);
            } else if ("co.infinum.calrizo.ACTION_FAILED".equals(action)) {
                handleScheduleFailure(Objects.requireNonNull(intent.getExtras()));
            }
        } else if (filter.equals("module_details_more")) {
            if ("com.calrizo.calrizo.ACTION_START_LOAD_MODULE_DETAILS".equals(action)) {
                FileListUtils.forEach(this.views, MorePresenterView::onModuleDetailsLoadStarted);
            } else if ("com.calrizo.calrizo.ACTION_END_LOAD_MODULE_DETAILS".equals(action)) {
                FileListUtils.forEach(this.views, MorePresenterView::onModuleDetailsLoaded);
            } else if ("co.infinum.calrizo.ACTION_FAILED".equals(action)) {
                handleModuleDetailsFailure(Objects.requireNonNull(intent.getExtras()));
            }
        }
        // This is a separate if rather than part of the chain above, but the filters are distinct
        // strings, so at most one block runs for any reply.
        if (filter.equals("participants_more")) {
            if ("com.calrizo.calrizo.ACTION_START_LOAD_PARTICIPANTS".equals(action)) {
                FileListUtils.forEach(this.views, MorePresenterView::onParticipantsLoadStarted);
            } else if ("com.calrizo.calrizo.ACTION_END_LOAD_PARTICIPANTS".equals(action)) {
                FileListUtils.forEach(this.views, MorePresenterView::onParticipantsLoaded);
            } else if ("co.infinum.calrizo.ACTION_FAILED".equals(action)) {
                handleParticipantsFailure(Objects.requireNonNull(intent.getExtras()));
            }
        }
    }

    @Override
    public void loadSchedule(int moduleId) {
        if (this.cancelled) {
            return;
        }
        this.pendingIntent = new Intent("com.calrizo.calrizo.ACTION_GET_SCHEDULE");
        IntentBuilder builder = this.broadcaster.intentFor("com.calrizo.calrizo.ACTION_GET_SCHEDULE");
        builder.putString("co.infinum.calrizo.REQUEST_EXTRA_FILTER", "get_schedule_more");
        builder.putInt("com.calrizo.calrizo.EXTRA_MODULE_ID", moduleId);
        builder.start();
    }

    @Override
    public void addListener(MorePresenterView morePresenterView) {
        this.views.add(morePresenterView);
    }
}

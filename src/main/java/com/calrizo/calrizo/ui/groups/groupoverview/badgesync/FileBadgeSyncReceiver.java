/*
 * Connects the group overview screen to file-badge sync broadcasts. loadModule sends a sync
 * request carrying a filter tag, the module id and the folder type last stored by
 * loadFolderContent. onStart registers this receiver for the actions listed by
 * FileBadgeActionFilter. onReceive ignores replies whose answer filter differs from that tag, and
 * turns start, end and failure actions into showProgress, hideProgress and showError on every
 * registered view. cancel unregisters whatever onStart stored, so it relies on onStart having run
 * first.
 */
package com.calrizo.calrizo.ui.groups.groupoverview.badgesync;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import com.calrizo.calrizo.bg.synchronize.filebadgesync.FileBadgeActionFilter;
import com.calrizo.calrizo.ui.groups.groupoverview.GroupOverviewInteractor;
import com.calrizo.calrizo.ui.groups.groupoverview.GroupOverviewView;
import com.calrizo.calrizo.file2.FileListUtils;
import com.calrizo.calrizo.broadcast.BroadcastManager;
import com.calrizo.calrizo.broadcast.IntentBuilder;
import com.calrizo.calrizo.broadcast.ReceiverRegistration;

import java.util.HashSet;
import java.util.Objects;
import java.util.Set;

public class FileBadgeSyncReceiver extends BroadcastReceiver
        implements GroupOverviewInteractor {

    /**
     * Views told about progress and errors; being a HashSet, adding the same view twice keeps one
     * entry.
     */
    private final Set<GroupOverviewView> observers
            = new HashSet<>();

    /**
     * Stays 0, the int default, until loadFolderContent sets it; every later loadModule request
     * sends the current value.
     */
    private int folderType;
    private final BroadcastManager syncManager;

    /**
     * Set by onStart and handed to unregister by cancel; null before onStart.
     */
    private ReceiverRegistration syncRequest;

    FileBadgeSyncReceiver(BroadcastManager syncManager) {
        this.syncManager = syncManager;
    }

    private void notifyFailure(Bundle data) {
        // Failures with any other tag are dropped here, so observers only hear about badge-sync
        // errors.
        if ("SYNCHRONIZE_FILE_BADGE".equals(data.getString("co.infinum.calrizo.EXTRA_FAILURE_TAG"))) {
            FileListUtils.forEach(observers, observer -> observer.showError((Throwable) data.getSerializable("EXTRA_THROWABLE")));
        }
    }

    private Set<String> getSyncedFiles() {
        // Builds a fresh set on each call, so the registration reads the filter's current actions
        // every time it asks.
        Set<String> actions = new HashSet<>();
        actions.addAll(new FileBadgeActionFilter().getActions());
        return actions;
    }

    @Override
    public void loadModule(int moduleId) {
        IntentBuilder intentBuilder = syncManager
                .intentFor("com.calrizo.calrizo.ACTION_SYNC_BADGE_LIST_GEN_GROUP");
        // This filter tag must equal the one onReceive checks, or replies to this request will be
        // ignored.
        intentBuilder.putString("co.infinum.calrizo.REQUEST_EXTRA_FILTER", "com.calrizo.calrizo.SYNC_FILES_BADGE_FILTER_GEN_GROUP");
        intentBuilder.putInt("com.calrizo.calrizo.EXTRA_MODULE_ID", moduleId);
        intentBuilder.putInt("com.calrizo.calrizo.EXTRA_FOLDER_TYPE", folderType);
        intentBuilder.start();
    }

    @Override
    public void cancel() {
        syncManager.unregister(syncRequest);
    }

    @Override
    public void onStart() {
        ReceiverRegistration request = syncManager
                .createRegistration(this::getSyncedFiles);
        request.register(this);
        this.syncRequest = request;
    }

    @Override
    public void loadFolderContent(int folderType) {
        this.folderType = folderType;
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        String action = intent.getAction();
        // A missing answer filter becomes the text "null", which never equals the expected tag, so
        // such intents fall through unhandled.
        String filter = null == intent.getStringExtra("co.infinum.calrizo.EXTRA_ANSWER_FILTER") ? "null" : intent.getStringExtra("co.infinum.calrizo.EXTRA_ANSWER_FILTER");
        if ("com.calrizo.calrizo.SYNC_FILES_BADGE_FILTER_GEN_GROUP".equals(filter)) {
            if ("com.calrizo.calrizo.ACTION_START_FILE_BADGE_SYNC".equals(action)) {
                FileListUtils.forEach(observers, GroupOverviewView::showProgress);
            } else if ("com.calrizo.calrizo.ACTION_END_FILE_BADGE_SYNC".equals(action)) {
                FileListUtils.forEach(observers, GroupOverviewView::hideProgress);
            } else if ("co.infinum.calrizo.ACTION_FAILED".equals(action)) {
                Bundle extras = intent.getExtras();
                // A failure broadcast without extras throws NullPointerException here instead of
                // notifying anyone.
                Objects.requireNonNull(extras);
                notifyFailure(extras);
            }
        }
    }

    @Override
    public void addListener(GroupOverviewView observer) {
        observers.add(observer);
    }

    @Override
    public void removeListener(GroupOverviewView observer) {
        observers.remove(observer);
    }
}

/*
 * Starts a badge-list sync for a module through the BroadcastManager and passes that sync's
 * broadcasts on to registered CollaborationView listeners. loadItems sends the request tagged with
 * this receiver's filter string. onStart registers the receiver for the actions from
 * FileBadgeActionFilter, and cancel unregisters the registration onStart stored, so onStart has to
 * come first. onReceive drops any broadcast whose answer filter differs from the one sent. It then
 * maps the start, end and failure actions to showLoading, hideLoading and showError on every
 * listener.
 */
package com.calrizo.calrizo.ui.module.collaboration.badge;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import com.calrizo.calrizo.bg.synchronize.filebadgesync.FileBadgeActionFilter;
import com.calrizo.calrizo.ui.module.collaboration.CollaborationLoader;
import com.calrizo.calrizo.ui.module.collaboration.CollaborationView;
import com.calrizo.calrizo.file2.FileListUtils;
import com.calrizo.calrizo.broadcast.BroadcastManager;
import com.calrizo.calrizo.broadcast.IntentBuilder;
import com.calrizo.calrizo.broadcast.ReceiverRegistration;

import java.util.HashSet;
import java.util.Objects;
import java.util.Set;

public class CollabBadgeReceiver extends BroadcastReceiver implements CollaborationLoader {
    private final BroadcastManager syncRunner;
    /**
     * A HashSet, so adding the same view twice keeps one entry and that view is notified once per
     * event.
     */
    private final Set<CollaborationView> listeners = new HashSet<>();
    /**
     * Sent with each request and compared with each reply's answer filter in onReceive; replies
     * carrying any other filter are ignored.
     */
    private String filterAction = "com.calrizo.calrizo.SYNC_FILES_BADGE_FILTER_COLL";
    /**
     * Set by onStart and handed to unregister by cancel.
     */
    private ReceiverRegistration syncTask;

    CollabBadgeReceiver(BroadcastManager syncRunner) {
        this.syncRunner = syncRunner;
    }

    /**
     * Listeners are notified only when the failure tag names the file-badge sync; each one
     * receives the throwable read from the extras.
     */
    private void reportFailure(Bundle extras) {
        String failureTag = extras.getString("co.infinum.calrizo.EXTRA_FAILURE_TAG");
        if ("SYNCHRONIZE_FILE_BADGE".equals(failureTag)) {
            FileListUtils.forEach(listeners, (listener) -> listener.showError((Throwable) extras.getSerializable("EXTRA_THROWABLE")));
        }
    }

    /**
     * Copies the actions of a new FileBadgeActionFilter into a fresh set, which becomes the action
     * source of the registration made in onStart.
     */
    private Set<String> collectSyncActions() {
        Set<String> actions = new HashSet<>();
        FileBadgeActionFilter actionFilter = new FileBadgeActionFilter();
        actions.addAll(actionFilter.getActions());
        return actions;
    }

    @Override
    public void loadItems(int moduleId) {
        // Each request carries the filter, so onReceive can recognize its replies, along with the
        // caller's module id and the constant folder type 2.
        IntentBuilder builder = syncRunner.intentFor("com.calrizo.calrizo.ACTION_SYNC_BADGE_LIST_COLLAB");
        builder.putString("co.infinum.calrizo.REQUEST_EXTRA_FILTER", filterAction);
        builder.putInt("com.calrizo.calrizo.EXTRA_MODULE_ID", moduleId);
        builder.putInt("com.calrizo.calrizo.EXTRA_FOLDER_TYPE", 2);
        builder.start();
    }

    @Override
    public void cancel() {
        syncRunner.unregister(syncTask);
    }

    @Override
    public void onStart() {
        // Passes collectSyncActions as the source of actions, registers this receiver, and keeps
        // the registration so cancel can undo it.
        ReceiverRegistration registration = syncRunner.createRegistration(() -> collectSyncActions());
        registration.register(this);
        syncTask = registration;
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        String action = intent.getAction();
        String answerFilter = intent.getStringExtra("co.infinum.calrizo.EXTRA_ANSWER_FILTER");
        // A missing answer filter becomes the text null, which differs from filterAction, so such
        // broadcasts are dropped without a NullPointerException.
        if (answerFilter == null) {
            answerFilter = "null";
        }
        // Only broadcasts answering this receiver's filter are handled
        boolean isValidFilter = answerFilter.equals(filterAction);
        if (!isValidFilter) return;
        if ("com.calrizo.calrizo.ACTION_START_FILE_BADGE_SYNC".equals(action)) {
            FileListUtils.forEach(listeners, CollaborationView::showLoading);
        } else if ("com.calrizo.calrizo.ACTION_END_FILE_BADGE_SYNC".equals(action)) {
            FileListUtils.forEach(listeners, CollaborationView::hideLoading);
        } else if ("co.infinum.calrizo.ACTION_FAILED".equals(action)) {
            // requireNonNull throws at once if a failure broadcast arrives without extras, rather
            // than inside reportFailure.
            reportFailure(Objects.requireNonNull(intent.getExtras()));
        }
    }

    @Override
    public void addListener(CollaborationView listener) {
        listeners.add(listener);
    }

    @Override
    public void removeListener(CollaborationView listener) {
        listeners.remove(listener);
    }
}

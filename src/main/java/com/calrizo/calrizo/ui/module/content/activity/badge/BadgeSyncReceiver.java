/*
 * Badge sync controller built on broadcasts. requestBadges sends a sync request tagged with this
 * receiver's filter string. onStart registers the receiver for the actions listed by
 * FileBadgeActionFilter. onReceive turns answers that carry the same filter into start, end or
 * error callbacks for the registered listeners. cancel unregisters the subscription stored by
 * onStart.
 */
package com.calrizo.calrizo.ui.module.content.activity.badge;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import com.calrizo.calrizo.bg.synchronize.filebadgesync.FileBadgeActionFilter;
import com.calrizo.calrizo.ui.module.content.activity.BadgeSyncController;
import com.calrizo.calrizo.ui.module.content.activity.BadgeSyncListener;
import com.calrizo.calrizo.file2.FileListUtils;
import com.calrizo.calrizo.broadcast.BroadcastManager;
import com.calrizo.calrizo.broadcast.IntentBuilder;
import com.calrizo.calrizo.broadcast.ReceiverRegistration;

import java.util.HashSet;
import java.util.Objects;
import java.util.Set;

public class BadgeSyncReceiver extends BroadcastReceiver implements BadgeSyncController {

    /**
     * A set, so a listener added twice is notified once and is removed by a single removeListener.
     */
    private final Set<BadgeSyncListener> listeners = new HashSet<>();
    private final BroadcastManager sender;
    private ReceiverRegistration subscription;
    /**
     * Sent with each request and compared with each answer's filter extra; answers that carry any
     * other filter are ignored.
     */
    private String filterAction = "com.calrizo.calrizo.SYNC_FILES_BADGE_FILTER_CON";

    BadgeSyncReceiver(BroadcastManager sender) {
        this.sender = sender;
    }

    /**
     * Only failures tagged SYNCHRONIZE_FILE_BADGE reach the listeners, and each one gets the
     * throwable stored under EXTRA_THROWABLE.
     */
    private void dispatchFailure(Bundle extras) {
        String tag = extras.getString("co.infinum.calrizo.EXTRA_FAILURE_TAG");
        if ("SYNCHRONIZE_FILE_BADGE".equals(tag)) {
            FileListUtils.forEach(listeners, listener -> listener.onSyncError((Throwable) extras.getSerializable("EXTRA_THROWABLE")));
        }
    }

    /**
     * Copies the filter's actions into a new set for the registration.
     */
    private Set<String> loadFilterSet() {
        Set<String> set = new HashSet<>();
        FileBadgeActionFilter fileBadgeActionFilter = new FileBadgeActionFilter();
        set.addAll(fileBadgeActionFilter.getActions());
        return set;
    }

    @Override
    public void requestBadges(int moduleId) {
        IntentBuilder builder = sender.intentFor("com.calrizo.calrizo.ACTION_SYNC_BADGE_LIST");
        builder.putString("co.infinum.calrizo.REQUEST_EXTRA_FILTER", filterAction);
        // The module id travels with the request, next to the filter that the answers must echo
        // back.
        builder.putInt("com.calrizo.calrizo.EXTRA_MODULE_ID",moduleId);
        builder.start();
    }

    @Override
    public void cancel() {
        sender.unregister(subscription);
    }

    @Override
    public void onStart() {
        // The action set is passed as a supplier. The registration is stored only after register
        // returns, so cancel unregisters this same one.
        ReceiverRegistration registration = sender.createRegistration(() -> loadFilterSet());
        registration.register(this);
        subscription = registration;
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        String action = intent.getAction();
        // Only answers tagged with this receiver's filter are handled
        String filter = intent.getStringExtra("co.infinum.calrizo.EXTRA_ANSWER_FILTER") == null ? "null" : intent.getStringExtra("co.infinum.calrizo.EXTRA_ANSWER_FILTER");
        // A missing filter extra becomes the text null, which does not match filterAction, so such
        // answers are dropped.
        if (filter.equals(filterAction)) {
            if ("com.calrizo.calrizo.ACTION_START_FILE_BADGE_SYNC".equals(action)) {
                FileListUtils.forEach(listeners, BadgeSyncListener::onSyncStart);
            } else if ("com.calrizo.calrizo.ACTION_END_FILE_BADGE_SYNC".equals(action)) {
                FileListUtils.forEach(listeners, BadgeSyncListener::onSyncEnd);
            } else if ("co.infinum.calrizo.ACTION_FAILED".equals(action)) {
                Bundle extras = intent.getExtras();
                // A failure answer that has no extras throws here instead of being ignored.
                Objects.requireNonNull(extras);
                dispatchFailure(extras);
            }
        }
    }

    @Override
    public void addListener(BadgeSyncListener listener) {
        listeners.add(listener);
    }

    @Override
    public void removeListener(BadgeSyncListener listener) {
        listeners.remove(listener);
    }
}

/*
 * Receives broadcast intents for profile loading and language changes, uses a filter extra to
 * decide which flow each intent belongs to, and passes each recognised action on to every
 * registered ProfileView. onStart builds a registration from the combined action keys of the
 * profile and language key providers and registers this receiver with it. cancel unregisters the
 * registration saved by the latest onStart. bindView starts a profile fetch tagged with the
 * "profile" filter. When a fetch intent is routed back through routeIntent, the receiver stops
 * that service and tells listeners the refresh succeeded.
 */
package com.calrizo.calrizo.ui.profile.broadcast;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import com.calrizo.calrizo.bg.language.LanguageKeysProvider;
import com.calrizo.calrizo.bg.profile.ProfileKeysProvider;
import com.calrizo.calrizo.ui.profile.ProfileRouter;
import com.calrizo.calrizo.ui.profile.ProfileView;
import com.calrizo.calrizo.file2.FileListUtils;
import com.calrizo.calrizo.broadcast.BroadcastManager;
import com.calrizo.calrizo.broadcast.IntentBuilder;
import com.calrizo.calrizo.broadcast.ReceiverRegistration;

import java.util.HashSet;
import java.util.Objects;
import java.util.Set;

public class ProfileBroadcastReceiver extends BroadcastReceiver implements ProfileRouter {

    /**
     * A hash set, so adding a view that is already present changes nothing and each view is
     * notified once per event.
     */
    private final Set<ProfileView> listeners = new HashSet<>();

    private final BroadcastManager broadcastManager;

    /**
     * Null until onStart runs, and replaced on every later onStart; cancel unregisters whatever
     * value it holds at that moment.
     */
    private ReceiverRegistration subscription;

    ProfileBroadcastReceiver(BroadcastManager broadcastManager) {
        this.broadcastManager = broadcastManager;
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        String action = intent.getAction();
        String filter;
        // A missing filter extra becomes the literal string "null", which matches neither branch
        // below, so such intents are silently ignored.
        if (intent.getStringExtra("co.infinum.calrizo.EXTRA_ANSWER_FILTER") == null) {
            filter = "null";
        } else {
            filter = intent.getStringExtra("co.infinum.calrizo.EXTRA_ANSWER_FILTER");
        }

        if ("profile".equals(filter)) {
            if ("com.calrizo.calrizo.ACTION_START_GET_PROFILE".equals(action)) {
                // Profile flow: the start of a fetch shows refreshing, and its end is reported to
                // views as a successful save.
                FileListUtils.forEach(listeners, ProfileView::showRefreshing);
            } else if ("com.calrizo.calrizo.ACTION_END_GET_PROFILE".equals(action)) {
                FileListUtils.forEach(listeners, ProfileView::onSaveSucceeded);
            } else if ("co.infinum.calrizo.ACTION_FAILED".equals(action)) {
                // requireNonNull throws NullPointerException if a failure broadcast carries no
                // extras at all.
                notifyProfileFailure(Objects.requireNonNull(intent.getExtras()));
            }
        } else if ("language".equals(filter)) {
            if ("com.calrizo.calrizo.ACTION_START_SET_LANGUAGE".equals(action)) {
                // Language flow: the start of a language change hides progress, and its end is
                // reported as a successful update.
                FileListUtils.forEach(listeners, ProfileView::hideProgress);
            } else if ("com.calrizo.calrizo.ACTION_END_SET_LANGUAGE".equals(action)) {
                FileListUtils.forEach(listeners, ProfileView::onUpdateSucceeded);
            } else if ("co.infinum.calrizo.ACTION_FAILED".equals(action)) {
                notifyLanguageFailure(Objects.requireNonNull(intent.getExtras()));
            }
        }
    }

    /**
     * Only a GET_PROFILE failure tag reaches the views; any other tag is dropped. The stored extra
     * is cast to Throwable, so a serializable value of another type throws ClassCastException.
     */
    private void notifyProfileFailure(Bundle extras) {
        String tag = extras.getString("co.infinum.calrizo.EXTRA_FAILURE_TAG");
        if ("GET_PROFILE".equals(tag)) {
            FileListUtils.forEach(listeners, view -> view.showLoadError((Throwable) extras.getSerializable("EXTRA_THROWABLE")));
        }
    }

    /**
     * Same shape as the profile case, but only a SET_LANGUAGE tag is forwarded, and as an update
     * error.
     */
    private void notifyLanguageFailure(Bundle extras) {
        String tag = extras.getString("co.infinum.calrizo.EXTRA_FAILURE_TAG");
        if ("SET_LANGUAGE".equals(tag)) {
            FileListUtils.forEach(listeners, view -> view.showUpdateError((Throwable) extras.getSerializable("EXTRA_THROWABLE")));
        }
    }

    @Override
    public void cancel() {
        broadcastManager.unregister(subscription);
    }

    @Override
    public void bindView() {
        IntentBuilder builder = broadcastManager.intentFor("com.calrizo.calrizo.ACTION_GET_PROFILE");
        builder.putString("co.infinum.calrizo.REQUEST_EXTRA_FILTER", "profile");
        builder.start();
    }

    @Override
    public void onStart() {
        // The method reference hands the key set over as a supplier rather than a precomputed set.
        subscription = broadcastManager.createRegistration(this::getSupportedKeys);
        subscription.register(this);
    }

    /**
     * Returns the union of both providers' actions, built from new provider instances on each
     * call; an action listed by both appears once.
     */
    private Set<String> getSupportedKeys() {
        Set<String> keys = new HashSet<>();
        keys.addAll(new ProfileKeysProvider().getActions());
        keys.addAll(new LanguageKeysProvider().getActions());
        return keys;
    }

    @Override
    public void routeIntent(Intent intent) {
        // Only the profile fetch action is handled; other routed intents leave the service running
        // and notify no one.
        if ("com.calrizo.calrizo.ACTION_GET_PROFILE".equals(intent.getAction())) {
            broadcastManager.stopService(intent);
            FileListUtils.forEach(listeners, ProfileView::onRefreshSucceeded);
        }
    }

    @Override
    public void addListener(ProfileView view) {
        listeners.add(view);
    }

    @Override
    public void removeListener(ProfileView view) {
        listeners.remove(view);
    }

}

/*
 * Loads schedules over broadcasts. onStart registers this receiver for the schedule action set
 * through the BroadcastManager. loadEvents records a reply filter and sends a get-schedule request
 * carrying the module id and the global-calendar flag. onReceive passes on only replies whose
 * answer filter matches, telling every registered callback about start, finish or failure.
 * Listeners are held in a set, so adding the same callback twice registers it once. cancel
 * unregisters the subscription that onStart created, so onStart must run first.
 */
package com.calrizo.calrizo.ui.module.schedule2;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import com.calrizo.calrizo.bg.schedule.ScheduleActions;
import com.calrizo.calrizo.file2.FileListUtils;
import com.calrizo.calrizo.broadcast.BroadcastManager;
import com.calrizo.calrizo.broadcast.IntentBuilder;
import com.calrizo.calrizo.broadcast.ReceiverRegistration;
import com.calrizo.calrizo.ui.module.schedule.ScheduleLoadCallback;
import com.calrizo.calrizo.ui.module.schedule.ScheduleLoader;

import java.util.HashSet;
import java.util.Objects;
import java.util.Set;

public class ScheduleReceiver extends BroadcastReceiver implements ScheduleLoader {

    private final BroadcastManager dispatcher;
    private final Set<ScheduleLoadCallback> listeners = new HashSet<>();

    private ReceiverRegistration subscription;
    /**
     * Stays null until loadEvents runs, so no reply can match before a request has been sent.
     */
    private String filter;

    ScheduleReceiver(BroadcastManager dispatcher) {
        this.dispatcher = dispatcher;
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        String action = intent.getAction();
        // A missing extra becomes the literal "null" so the equals call below cannot throw. With
        // filter "get_schedule", a reply carrying "get_schedule" passes, while a reply without the
        // extra becomes "null" and is dropped.
        String answerFilter = intent.getStringExtra("co.infinum.calrizo.EXTRA_ANSWER_FILTER") != null ? intent.getStringExtra("co.infinum.calrizo.EXTRA_ANSWER_FILTER") : "null";
        if (answerFilter.equals(filter)) {
            if ("com.calrizo.calrizo.ACTION_START_GET_SCHEDULE".equals(action)) {
                FileListUtils.forEach(listeners, ScheduleLoadCallback::onEventsLoaded);
            } else if ("com.calrizo.calrizo.ACTION_SEND_SCHEDULE".equals(action)) {
                handleSchedule(intent);
            } else if ("com.calrizo.calrizo.ACTION_END_GET_SCHEDULE".equals(action)) {
                FileListUtils.forEach(listeners, ScheduleLoadCallback::onLoadFinished);
            } else if ("co.infinum.calrizo.ACTION_FAILED".equals(action)) {
                // requireNonNull throws NullPointerException if a failure broadcast carries no
                // extras.
                notifyFailure(Objects.requireNonNull(intent.getExtras()));
            }
        }
    }

    private void handleSchedule(Intent intent) {

    }

    private void notifyFailure(Bundle arguments) {
        // Only failures tagged "GET_SCHEDULE" reach listeners. The throwable is read from
        // "EXTRA_THROWABLE" and is null if that key is absent.
        if ("GET_SCHEDULE".equals(arguments.getString("co.infinum.calrizo.EXTRA_FAILURE_TAG"))) {
            FileListUtils.forEach(listeners, listener
                    -> listener.onLoadFailed((Throwable) arguments.getSerializable("EXTRA_THROWABLE")));
        }
    }

    // Intent actions this receiver is registered for.
    private Set<String> getScheduleActions() {
        // Builds a fresh copy of the action set on each call.
        return new HashSet<>(new ScheduleActions().getActions());
    }

    @Override
    public void cancel() {
        dispatcher.unregister(subscription);
    }

    @Override
    public void onStart() {
        // The action set comes from getScheduleActions. The field is assigned only after register
        // returns.
        ReceiverRegistration subscription = dispatcher.createRegistration(this::getScheduleActions);
        subscription.register(this);
        this.subscription = subscription;
    }

    @Override
    public void loadEvents(int moduleId, boolean isGlobalCalendar) {
        // The filter is set before the request goes out so its replies can be matched. Every call
        // sets the same value, so replies to earlier requests match too.
        this.filter = "get_schedule";
        IntentBuilder builder = dispatcher.intentFor("com.calrizo.calrizo.ACTION_GET_SCHEDULE");
        builder.putString("co.infinum.calrizo.REQUEST_EXTRA_FILTER", filter);
        builder.putInt("com.calrizo.calrizo.EXTRA_MODULE_ID", moduleId);
        builder.putBoolean("com.calrizo.calrizo.EXTRA_GLOBAL_CAL", isGlobalCalendar);
        builder.start();
    }

    @Override
    public void addListener(ScheduleLoadCallback listener) {
        listeners.add(listener);
    }

    @Override
    public void removeListener(ScheduleLoadCallback listener) {
        listeners.remove(listener);
    }
}

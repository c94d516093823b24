/*
 * Bridges app broadcasts to module-details listeners. loadOverview sends a request intent tagged
 * with a filter and the module id; onStart registers this receiver for the ModuleDetailsActions
 * actions; onReceive drops answers whose filter differs and maps start, end and tagged failure
 * broadcasts to onStart, onSuccess and onError on each listener. cancel unregisters the
 * registration made by onStart, so onStart must run first.
 */
package com.calrizo.calrizo.ui.module.details.receiver;

import static com.calrizo.calrizo.file2.FileListUtils.forEach;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import com.calrizo.calrizo.bg.modules.loadmoduledetails.ModuleDetailsActions;
import com.calrizo.calrizo.broadcast.BroadcastManager;
import com.calrizo.calrizo.broadcast.IntentBuilder;
import com.calrizo.calrizo.broadcast.ReceiverRegistration;
import com.calrizo.calrizo.ui.module.details.ModuleDetailsListener;
import com.calrizo.calrizo.ui.module.details.ModuleDetailsReceiverContract;

import java.util.HashSet;
import java.util.Objects;
import java.util.Set;

/**
 * Broadcast receiver for the {@link ModuleDetailsActions} actions.
 */
public class ModuleDetailsReceiver extends BroadcastReceiver implements ModuleDetailsReceiverContract {
    
    /**
     * Being a HashSet, adding the same listener twice keeps one entry, and listeners are notified
     * in no fixed order.
     */
    private final Set<ModuleDetailsListener> listeners = new HashSet<>();
    
    private final BroadcastManager broadcaster;
    
    /**
     * Set by onStart and passed to the broadcaster on cancel.
     */
    private ReceiverRegistration loadDisposable;
    
    ModuleDetailsReceiver(BroadcastManager broadcaster) {
        this.broadcaster = broadcaster;
    }
    
    @Override
    public void cancel() {
        broadcaster.unregister(loadDisposable);
    }
    
    @Override
    public void onStart() {
        // The action set is passed as a supplier, so the registration asks for it rather than
        // receiving a fixed list.
        loadDisposable = broadcaster.createRegistration(this::getRequiredActions);
        loadDisposable.register(this);
    }
    
    @Override
    public void loadOverview(int moduleId) {
        IntentBuilder builder = broadcaster.intentFor("com.calrizo.calrizo.ACTION_LOAD_MODULE_DETAILS");
        // The filter value must equal the one checked in onReceive, or the answers to this request
        // are ignored.
        builder.putString("co.infinum.calrizo.REQUEST_EXTRA_FILTER", "module_details");
        builder.putInt("com.calrizo.calrizo.EXTRA_MODULE_PARAM", moduleId);
        builder.start();
    }
    
    
    @Override
    public void onReceive(Context context, Intent intent) {
        String action = intent.getAction();
        String filter = intent.getStringExtra("co.infinum.calrizo.EXTRA_ANSWER_FILTER");
        // A missing filter becomes the text "null", so equals below cannot throw and such answers
        // never match.
        filter = filter == null ? "null" : filter;
        
        if (filter.equals("module_details")) {
            
            if ("com.calrizo.calrizo.ACTION_START_LOAD_MODULE_DETAILS".equals(action)) {
                forEach(listeners, ModuleDetailsListener::onStart);
            } else if ("com.calrizo.calrizo.ACTION_END_LOAD_MODULE_DETAILS".equals(action)) {
                forEach(listeners, ModuleDetailsListener::onSuccess);
            } else if ("co.infinum.calrizo.ACTION_FAILED".equals(action)) {
                // Objects.requireNonNull throws if a failure broadcast carries no extras.
                notifyLoadFailed(Objects.requireNonNull(intent.getExtras()));
            }
        }
    }
    
    @Override
    public void addListener(ModuleDetailsListener listener) {
        listeners.add(listener);
    }
    
    @Override
    public void removeListener(ModuleDetailsListener listener) {
        listeners.remove(listener);
    }
    
    private Set<String> getRequiredActions() {
        Set<String> actions = new HashSet<>();
        // Copies the actions into a new set on each call.
        actions.addAll(new ModuleDetailsActions().getActions());
        
        return actions;
    }
    
    private void notifyLoadFailed(Bundle extras) {
        // Only failures tagged for this load notify listeners; if the throwable extra is absent,
        // each listener gets null.
        if ("LOAD_MODULE_DETAILS".equals(extras.getString("co.infinum.calrizo.EXTRA_FAILURE_TAG"))) {
            forEach(listeners, listener -> listener.onError((Throwable) extras.getSerializable("EXTRA_THROWABLE")));
        }
    }
}

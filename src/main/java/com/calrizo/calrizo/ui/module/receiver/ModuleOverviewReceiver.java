/*
 * Talks to the module-details background work only through broadcasts. loadModule sends a load
 * request tagged with the module_overview filter and the module id. onReceive picks out the
 * answers carrying the same filter and relays start, end and failure to every registered
 * ModuleLoadCallbacks. onStart must run before answers can arrive, since it registers the receiver
 * for the actions ModuleDetailsActions lists; cancel unregisters it.
 */
package com.calrizo.calrizo.ui.module.receiver;

import static com.calrizo.calrizo.file2.FileListUtils.forEach;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import com.calrizo.calrizo.bg.modules.loadmoduledetails.ModuleDetailsActions;
import com.calrizo.calrizo.broadcast.BroadcastManager;
import com.calrizo.calrizo.broadcast.IntentBuilder;
import com.calrizo.calrizo.broadcast.ReceiverRegistration;
import com.calrizo.calrizo.ui.module.ModuleLoadCallbacks;
import com.calrizo.calrizo.ui.module.ModuleOverviewReceiverContract;

import java.util.HashSet;
import java.util.Set;

/**
 * The module screen's loader: asks the module-details service for one module and hands the
 * service's answers tagged "module_overview" to its ModuleLoadCallbacks.
 */
public class ModuleOverviewReceiver extends BroadcastReceiver implements ModuleOverviewReceiverContract {

    /**
     * A HashSet, so adding the same listener twice keeps one entry, and the order in which
     * listeners are called is not fixed.
     */
    private final Set<ModuleLoadCallbacks> listeners = new HashSet<>();

    private final BroadcastManager broadcaster;

    private ReceiverRegistration registration;

    ModuleOverviewReceiver(BroadcastManager broadcaster) {
        this.broadcaster = broadcaster;
    }

    @Override
    public void onStart() {
        // The action set comes from the supplier passed in, a new copy of the list from
        // ModuleDetailsActions.
        registration = broadcaster.createRegistration(() -> new HashSet<>(new ModuleDetailsActions().getActions()));
        registration.register(this);
    }

    @Override
    public void cancel() {
        broadcaster.unregister(registration);
    }

    @Override
    public void loadModule(int moduleId) {
        IntentBuilder builder = broadcaster.intentFor("com.calrizo.calrizo.ACTION_LOAD_MODULE_DETAILS");
        builder.putString("co.infinum.calrizo.REQUEST_EXTRA_FILTER", "module_overview");
        builder.putInt("com.calrizo.calrizo.EXTRA_MODULE_PARAM", moduleId);
        builder.start();
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        // Answers to requests tagged with another filter, such as another screen's load, are
        // dropped here.
        if (!"module_overview".equals(intent.getStringExtra("co.infinum.calrizo.EXTRA_ANSWER_FILTER"))) {
            return;
        }
        String action = intent.getAction();
        if ("com.calrizo.calrizo.ACTION_START_LOAD_MODULE_DETAILS".equals(action)) {
            forEach(listeners, ModuleLoadCallbacks::onLoadStarted);
        } else if ("com.calrizo.calrizo.ACTION_END_LOAD_MODULE_DETAILS".equals(action)) {
            forEach(listeners, ModuleLoadCallbacks::onLoadFinished);
        } else if ("co.infinum.calrizo.ACTION_FAILED".equals(action)) {
            Bundle extras = intent.getExtras();
            // Only failures tagged LOAD_MODULE_DETAILS reach the listeners; the throwable is read
            // from a serializable extra and may be null if it is absent.
            if (extras != null && "LOAD_MODULE_DETAILS".equals(extras.getString("co.infinum.calrizo.EXTRA_FAILURE_TAG"))) {
                forEach(listeners, listener -> listener.onError((Throwable) extras.getSerializable("EXTRA_THROWABLE")));
            }
        }
    }

    @Override
    public void addListener(ModuleLoadCallbacks listener) {
        listeners.add(listener);
    }

    @Override
    public void removeListener(ModuleLoadCallbacks listener) {
        listeners.remove(listener);
    }
}

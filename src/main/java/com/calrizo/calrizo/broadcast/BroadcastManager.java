package com.calrizo.calrizo.broadcast;

import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;

import androidx.localbroadcastmanager.content.LocalBroadcastManager;

public class BroadcastManager {
    private final Context context;

    public BroadcastManager(Context context) {
        // Uses the application context because builders and registrations keep it after the caller
        // is gone. An Activity held here would stay in memory.
        this.context = context.getApplicationContext();
    }

    /**
     * Creates a builder for a service intent with the given action
     * Use {@link IntentBuilder#start()} to start the service
     *
     * @param intentName intent action name
     * @return intent builder
     */
    public IntentBuilder intentFor(String intentName) {
        return new IntentBuilder(context, intentName);
    }

    /**
     * Stops the given service intent
     *
     * @param intent service intent
     */
    public void stopService(Intent intent) {
        // Applies the same package binding as IntentBuilder so stopService accepts the intent.
        // Note that this changes the caller's Intent.
        intent.setPackage(context.getPackageName());
        context.stopService(intent);
    }

    /**
     * Unregister the actual receiver
     * See {@link ReceiverRegistration#register(android.content.BroadcastReceiver)}
     *
     * @param receiver receiver, when null it does nothing
     */
    public void unregister(ReceiverRegistration receiver) {
        if (receiver != null) {
            LocalBroadcastManager.getInstance(context).unregisterReceiver(receiver.receiver);
        }
    }

    /**
     * Creates an intent filter from {@link ActionProvider} and
     * assigns them to BroadcastReceiver
     * Use {@link ReceiverRegistration#register(android.content.BroadcastReceiver)}
     * for registering your actual receiver
     *
     * @param provider action provider
     * @return receiver registration
     */
    public ReceiverRegistration createRegistration(ActionProvider provider) {
        IntentFilter filter = new IntentFilter();

        // Each action is added to the filter. An empty set yields a filter that matches nothing.
        for (String action : provider.getActions()) {
            filter.addAction(action);
        }

        return new ReceiverRegistration(context, filter);
    }
}

package com.calrizo.calrizo.broadcast;

import java.util.Set;

/**
 * Supplies the actions that BroadcastManager.createRegistration puts into one IntentFilter. An
 * empty set gives a filter that no broadcast matches.
 */
public interface ActionProvider {

    /**
     * Defines filter actions for the BroadcastReceiver
     */
    Set<String> getActions();
}

/*
 * Exposes a CollabBadgeReceiver as a CollaborationLoader by returning the same instance unchanged.
 */
package com.calrizo.calrizo.ui.module.collaboration.badge;

import com.calrizo.calrizo.ui.module.collaboration.CollaborationLoader;

public class CollabBadgeModule {
    CollaborationLoader bindReceiver(CollabBadgeReceiver receiver) {
        return receiver;
    }
}

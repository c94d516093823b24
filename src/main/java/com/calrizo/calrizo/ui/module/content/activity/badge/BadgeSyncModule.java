/*
 * Dependency module whose one method returns the receiver it is given, typed as
 * BadgeSyncController.
 */
package com.calrizo.calrizo.ui.module.content.activity.badge;

import com.calrizo.calrizo.ui.module.content.activity.BadgeSyncController;

/**
 * Binds the content screen's badge-sync receiver as its BadgeSyncController.
 */
public class BadgeSyncModule {

    BadgeSyncController registerReceiver(BadgeSyncReceiver receiver) {
        return receiver;
    }
}

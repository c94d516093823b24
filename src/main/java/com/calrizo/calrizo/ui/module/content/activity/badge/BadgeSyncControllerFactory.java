/*
 * Provides the badge receiver as the controller after passing it to the module's registerReceiver;
 * the null check runs only after that call.
 */
package com.calrizo.calrizo.ui.module.content.activity.badge;

import com.calrizo.calrizo.ui.module.content.activity.BadgeSyncController;

import dagger.internal.Preconditions;

public final class BadgeSyncControllerFactory {
    public BadgeSyncControllerFactory() {
    }

    public static BadgeSyncController provide(BadgeSyncModule instance, BadgeSyncReceiver receiver) {
        instance.registerReceiver(receiver);
        Preconditions.checkNotNullFromProvides(receiver);
        return receiver;
    }

}

/*
 * Hands the injected CollabBadgeReceiver out as the CollaborationLoader, first passing it through
 * the module's binding and throwing if it is null.
 */
package com.calrizo.calrizo.ui.module.collaboration.badge;

import com.calrizo.calrizo.ui.module.collaboration.CollaborationLoader;

import dagger.internal.Preconditions;

public final class ProvideBadgeReceiverFactory {
  public static CollaborationLoader provideBadgeReceiver(CollabBadgeModule module, CollabBadgeReceiver receiver) {
    module.bindReceiver(receiver);
    Preconditions.checkNotNullFromProvides(receiver);
    return receiver;
  }
}

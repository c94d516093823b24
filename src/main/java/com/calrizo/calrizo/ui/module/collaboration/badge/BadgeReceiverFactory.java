/*
 * Builds a new CollabBadgeReceiver around the given BroadcastManager on every call; nothing is
 * cached.
 */
package com.calrizo.calrizo.ui.module.collaboration.badge;

import com.calrizo.calrizo.broadcast.BroadcastManager;

public final class BadgeReceiverFactory {
  public static CollabBadgeReceiver createBadgeReceiver(BroadcastManager broadcastRunner) {
    return new CollabBadgeReceiver(broadcastRunner);
  }
}

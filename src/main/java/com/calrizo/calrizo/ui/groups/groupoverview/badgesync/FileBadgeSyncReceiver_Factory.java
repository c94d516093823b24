/*
 * Creates a new FileBadgeSyncReceiver around the given broadcast manager on every call.
 */
package com.calrizo.calrizo.ui.groups.groupoverview.badgesync;

import com.calrizo.calrizo.broadcast.BroadcastManager;

public final class FileBadgeSyncReceiver_Factory {
  public static FileBadgeSyncReceiver newInstance(BroadcastManager syncManager) {
    return new FileBadgeSyncReceiver(syncManager);
  }
}

/*
 * Builds a FileListSyncReceiver from its three collaborators, giving callers a public route to a
 * constructor that is package-private.
 */
package com.calrizo.calrizo.ui.module.filesync;

import com.calrizo.calrizo.data.settings.AppSettings;
import com.calrizo.calrizo.data.settings.ServiceSettings;
import com.calrizo.calrizo.broadcast.BroadcastManager;

public final class FileListSyncReceiverFactory {
  public static FileListSyncReceiver create(BroadcastManager broadcastManager, ServiceSettings cancelRelay, AppSettings stateStore) {
    return new FileListSyncReceiver(
        broadcastManager,
        cancelRelay,
        stateStore
    );
  }
}

/*
 * Exposes a FileListSyncReceiver as a SectionsNavigator by returning the same instance.
 */
package com.calrizo.calrizo.ui.module.filesync;

import com.calrizo.calrizo.ui.module.section.SectionsNavigator;

public class FileSyncModule {
  SectionsNavigator bindReceiver(FileListSyncReceiver receiver) {
    return receiver;
  }
}

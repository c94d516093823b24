/*
 * Supplies the SectionsNavigator binding. It passes the receiver through the module and drops the
 * result, throws through Dagger's provides null check if the receiver is null, and returns the
 * receiver.
 */
package com.calrizo.calrizo.ui.module.filesync;

import com.calrizo.calrizo.ui.module.section.SectionsNavigator;

import dagger.internal.Preconditions;

public final class FileSyncModuleProvideFactory {
  public static SectionsNavigator provideReceiver(FileSyncModule instance,
                                                  FileListSyncReceiver receiver) {
    instance.bindReceiver(receiver);
    Preconditions.checkNotNullFromProvides(receiver);
    return receiver;
  }
}

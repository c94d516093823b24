/*
 * Passes f through ActionModule.bindFileDownloader, discards that return value, checks f is
 * non-null with Dagger's Preconditions, and returns it.
 */
package com.calrizo.calrizo.files.sync;

import com.calrizo.calrizo.data.actions.sync.download.FileDownloader;
import com.calrizo.calrizo.data.actions.sync.download.FileDownloaderImpl;

public final class BindFileDownloaderFactory {
  public static FileDownloader proxyBindFileDownloader(ActionModule instance, FileDownloaderImpl f) {
    instance.bindFileDownloader(f);
    dagger.internal.Preconditions.checkNotNullFromProvides(f);
    return f;
  }
}

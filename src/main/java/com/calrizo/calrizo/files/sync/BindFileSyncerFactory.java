/*
 * Returns the FileSyncer as FileSyncAction after the module call and Dagger's non-null check.
 */
package com.calrizo.calrizo.files.sync;

public final class BindFileSyncerFactory {
  public static FileSyncAction proxyBindFileSyncer(ActionModule instance, FileSyncer f) {
    instance.bindFileSyncer(f);
    dagger.internal.Preconditions.checkNotNullFromProvides(f);
    return f;
  }
}

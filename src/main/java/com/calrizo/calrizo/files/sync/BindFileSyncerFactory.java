package com.calrizo.calrizo.files.sync;

/**
 * Static hook exposing FileSyncer as FileSyncAction through ActionModule.
 */
public final class BindFileSyncerFactory implements f.a.a {
  public static FileSyncAction proxyBindFileSyncer(ActionModule instance, FileSyncer f) {
    instance.bindFileSyncer(f);
    e.a.d_2.d(f);
    return f;
  }
}

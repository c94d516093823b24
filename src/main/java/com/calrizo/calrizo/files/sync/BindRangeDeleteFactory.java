package com.calrizo.calrizo.files.sync;

/**
 * Static hook exposing FileRangeDeleter as RangeDeleteAction through ActionModule.
 */
public final class BindRangeDeleteFactory implements f.a.a {
  public static RangeDeleteAction proxyBindRangeDelete(ActionModule instance,
      FileRangeDeleter f) {
    instance.bindRangeDelete(f);
    e.a.d_2.d(f);
    return f;
  }
}

package com.calrizo.calrizo.files.sync;

/**
 * Static hook exposing RangeRenamer as RangeRenameAction through ActionModule.
 */
public final class BindRangeRenamerFactory implements f.a.a {
  public static RangeRenameAction proxyBindRangeRenamer(ActionModule instance, RangeRenamer f) {
    instance.bindRangeRenamer(f);
    e.a.d_2.d(f);
    return f;
  }
}

package com.calrizo.calrizo.files.sync;

/**
 * Static hook exposing RangeMover as RangeMoveAction through ActionModule.
 */
public final class BindRangeMoverFactory implements f.a.a {
  public static RangeMoveAction proxyBindRangeMover(ActionModule instance, RangeMover f) {
    instance.bindRangeMover(f);
    e.a.d_2.d(f);
    return f;
  }
}

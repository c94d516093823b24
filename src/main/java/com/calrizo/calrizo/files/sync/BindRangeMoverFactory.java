/*
 * Returns the RangeMover as RangeMoveAction after the module call; a null argument makes Dagger
 * throw.
 */
package com.calrizo.calrizo.files.sync;

public final class BindRangeMoverFactory {
  public static RangeMoveAction proxyBindRangeMover(ActionModule instance, RangeMover f) {
    instance.bindRangeMover(f);
    dagger.internal.Preconditions.checkNotNullFromProvides(f);
    return f;
  }
}

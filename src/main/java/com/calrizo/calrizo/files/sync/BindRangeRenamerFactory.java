/*
 * Hands a RangeRenamer out as RangeRenameAction; Dagger's check throws before the return if it is
 * null.
 */
package com.calrizo.calrizo.files.sync;

public final class BindRangeRenamerFactory {
  public static RangeRenameAction proxyBindRangeRenamer(ActionModule instance, RangeRenamer f) {
    instance.bindRangeRenamer(f);
    dagger.internal.Preconditions.checkNotNullFromProvides(f);
    return f;
  }
}

/*
 * Returns the FileRangeDeleter as a RangeDeleteAction once the module call and Dagger's null check
 * pass.
 */
package com.calrizo.calrizo.files.sync;

public final class BindRangeDeleteFactory {
  public static RangeDeleteAction proxyBindRangeDelete(ActionModule instance,
      FileRangeDeleter f) {
    instance.bindRangeDelete(f);
    dagger.internal.Preconditions.checkNotNullFromProvides(f);
    return f;
  }
}

/*
 * Calls ActionModule.bindChildAction and ignores its result, then Dagger's
 * checkNotNullFromProvides, which throws when f is null, and returns f.
 */
package com.calrizo.calrizo.files.sync;

import com.calrizo.calrizo.data.actions.sync.children.ChildAction;
import com.calrizo.calrizo.data.actions.sync.children.ChildActionImpl;

public final class BindChildActionFactory {
  public static ChildAction proxyBindChildAction(ActionModule instance,
      ChildActionImpl f) {
    instance.bindChildAction(f);
    dagger.internal.Preconditions.checkNotNullFromProvides(f);
    return f;
  }
}

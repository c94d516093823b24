package com.calrizo.calrizo.files.sync;

import com.calrizo.calrizo.data.actions.sync.children.ChildAction;
import com.calrizo.calrizo.data.actions.sync.children.ChildActionImpl;

/**
 * Static hook exposing ChildActionImpl as ChildAction through ActionModule.
 */
public final class BindChildActionFactory implements f.a.a {
  public static ChildAction proxyBindChildAction(ActionModule instance,
      ChildActionImpl f) {
    instance.bindChildAction(f);
    e.a.d_2.d(f);
    return f;
  }
}

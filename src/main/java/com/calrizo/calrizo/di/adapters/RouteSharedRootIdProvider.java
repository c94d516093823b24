package com.calrizo.calrizo.di.adapters;

import com.calrizo.calrizo.d.i.g.sharedroot.CachedSharedRootIdProvider;
import com.calrizo.calrizo.d.i.g.sharedroot.SharedRootIdProvider;
import e.a.d_2;
import f.a.a;

public final class RouteSharedRootIdProvider implements a {
  /**
   * The bridge result is ignored; the cached provider itself is returned under the interface type.
   */
  public static SharedRootIdProvider dispatch(TypeBridge instance, CachedSharedRootIdProvider impl) {
    instance.asSharedRootIdProvider(impl);
    d_2.d(impl);
    return impl;
  }
}

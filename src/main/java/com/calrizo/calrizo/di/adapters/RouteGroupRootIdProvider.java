package com.calrizo.calrizo.di.adapters;

import com.calrizo.calrizo.d.i.g.grouproot.CachedGroupRootIdProvider;
import com.calrizo.calrizo.d.i.g.grouproot.GroupRootIdProvider;
import e.a.d_2;
import f.a.a;

public final class RouteGroupRootIdProvider implements a {
  /**
   * The bridge call's return value is dropped; the cached provider is returned directly.
   */
  public static GroupRootIdProvider dispatch(TypeBridge instance, CachedGroupRootIdProvider impl) {
    instance.asGroupRootIdProvider(impl);
    d_2.d(impl);
    return impl;
  }
}

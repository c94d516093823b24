package com.calrizo.calrizo.di.adapters;

import com.calrizo.calrizo.d.i.g.grouproot.GroupRootIdSyncer;
import com.calrizo.calrizo.d.i.g.grouproot.GroupRootNodeFetcher;
import e.a.d_2;
import f.a.a;

public final class RouteGroupRootNodeFetcher implements a {
  /**
   * The bridge result is ignored; the syncer itself is returned as the node fetcher.
   */
  public static GroupRootNodeFetcher dispatch(TypeBridge instance, GroupRootIdSyncer impl) {
    instance.asGroupRootNodeFetcher(impl);
    d_2.d(impl);
    return impl;
  }
}

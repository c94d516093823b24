package com.calrizo.calrizo.di.adapters;

import com.calrizo.calrizo.d.i.g.sharedroot.SharedRootIdSyncer;
import com.calrizo.calrizo.d.i.g.sharedroot.SharedRootNodeFetcher;
import e.a.d_2;
import f.a.a;

public final class RouteSharedRootNodeFetcher implements a {
  /**
   * The bridge result is discarded; the syncer instance is returned as the node fetcher.
   */
  public static SharedRootNodeFetcher dispatch(TypeBridge instance, SharedRootIdSyncer impl) {
    instance.asSharedRootNodeFetcher(impl);
    d_2.d(impl);
    return impl;
  }
}

package com.calrizo.calrizo.di.adapters;

import com.calrizo.calrizo.d.i.g.nodedispatch.NodeFetcher;
import com.calrizo.calrizo.d.i.g.nodedispatch.NodeResponseDispatcher;
import e.a.d_2;
import f.a.a;

public final class RouteNodeFetcher implements a {
  /**
   * The bridge result is discarded; the dispatcher itself is returned as NodeFetcher.
   */
  public static NodeFetcher dispatch(TypeBridge instance, NodeResponseDispatcher impl) {
    instance.asNodeFetcher(impl);
    d_2.d(impl);
    return impl;
  }
}

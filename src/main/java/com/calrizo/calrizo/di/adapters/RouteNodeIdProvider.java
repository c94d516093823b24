package com.calrizo.calrizo.di.adapters;

import com.calrizo.calrizo.d.i.g.nodedispatch.NodeIdDispatcher;
import com.calrizo.calrizo.d.i.g.nodedispatch.NodeIdProvider;
import e.a.d_2;
import f.a.a;

public final class RouteNodeIdProvider implements a {
  /**
   * The bridge result is ignored; the dispatcher itself is returned as NodeIdProvider.
   */
  public static NodeIdProvider dispatch(TypeBridge instance, NodeIdDispatcher impl) {
    instance.asNodeIdProvider(impl);
    d_2.d(impl);
    return impl;
  }
}

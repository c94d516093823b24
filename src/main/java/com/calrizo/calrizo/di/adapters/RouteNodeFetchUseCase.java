package com.calrizo.calrizo.di.adapters;

import com.calrizo.calrizo.d.i.g.nodefetch.NodeFetchHandler;
import com.calrizo.calrizo.d.i.g.nodefetch.NodeFetchUseCase;
import e.a.d_2;
import f.a.a;

public final class RouteNodeFetchUseCase implements a {
  /**
   * The bridge result is ignored; the handler itself is returned as NodeFetchUseCase.
   */
  public static NodeFetchUseCase dispatch(TypeBridge instance, NodeFetchHandler impl) {
    instance.asNodeFetchUseCase(impl);
    d_2.d(impl);
    return impl;
  }
}

package com.calrizo.calrizo.di.adapters;

import com.calrizo.calrizo.d.i.g.search.SearchNodesHandler;
import com.calrizo.calrizo.d.i.g.search.SearchNodesUseCase;
import e.a.d_2;
import f.a.a;

public final class RouteSearchNodesUseCase implements a {
  /**
   * The bridge result is dropped; the search handler is returned as the use case.
   */
  public static SearchNodesUseCase dispatch(TypeBridge instance, SearchNodesHandler impl) {
    instance.asSearchNodesUseCase(impl);
    d_2.d(impl);
    return impl;
  }
}

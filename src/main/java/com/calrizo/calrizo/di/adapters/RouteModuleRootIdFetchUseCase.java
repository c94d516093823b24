package com.calrizo.calrizo.di.adapters;

import com.calrizo.calrizo.d.i.g.moduleroot.ModuleRootIdFetchHandler;
import com.calrizo.calrizo.d.i.g.moduleroot.ModuleRootIdFetchUseCase;
import e.a.d_2;
import f.a.a;

public final class RouteModuleRootIdFetchUseCase implements a {
  /**
   * The bridge call's result is unused; the fetch handler is returned as the use case.
   */
  public static ModuleRootIdFetchUseCase dispatch(TypeBridge instance, ModuleRootIdFetchHandler impl) {
    instance.asModuleRootIdFetchUseCase(impl);
    d_2.d(impl);
    return impl;
  }
}

package com.calrizo.calrizo.di.adapters;

import com.calrizo.calrizo.d.i.g.moduleroot.ModuleRootIdLookup;
import com.calrizo.calrizo.d.i.g.moduleroot.ModuleRootIdUseCase;
import e.a.d_2;
import f.a.a;

public final class RouteModuleRootIdUseCase implements a {
  /**
   * The bridge result is discarded; the lookup instance is returned as the use case.
   */
  public static ModuleRootIdUseCase dispatch(TypeBridge instance, ModuleRootIdLookup impl) {
    instance.asModuleRootIdUseCase(impl);
    d_2.d(impl);
    return impl;
  }
}

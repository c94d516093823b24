/*
 * Returns a ModuleRootIdLookup typed as ModuleRootIdUseCase; TypeBridge runs first, and Dagger's
 * check throws NullPointerException for a null instance.
 */
package com.calrizo.calrizo.di.adapters;

import com.calrizo.calrizo.d.i.g.moduleroot.ModuleRootIdLookup;
import com.calrizo.calrizo.d.i.g.moduleroot.ModuleRootIdUseCase;
import dagger.internal.Preconditions;

public final class RouteModuleRootIdUseCase {
  public static ModuleRootIdUseCase dispatch(TypeBridge instance, ModuleRootIdLookup impl) {
    instance.asModuleRootIdUseCase(impl);
    Preconditions.checkNotNullFromProvides(impl);
    return impl;
  }
}

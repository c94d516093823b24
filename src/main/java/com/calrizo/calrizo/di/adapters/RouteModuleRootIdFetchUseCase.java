/*
 * Returns a ModuleRootIdFetchHandler as a ModuleRootIdFetchUseCase, after the TypeBridge call,
 * with Dagger's provider check throwing NullPointerException when the handler is null.
 */
package com.calrizo.calrizo.di.adapters;

import com.calrizo.calrizo.d.i.g.moduleroot.ModuleRootIdFetchHandler;
import com.calrizo.calrizo.d.i.g.moduleroot.ModuleRootIdFetchUseCase;
import dagger.internal.Preconditions;

public final class RouteModuleRootIdFetchUseCase {
  public static ModuleRootIdFetchUseCase dispatch(TypeBridge instance, ModuleRootIdFetchHandler impl) {
    instance.asModuleRootIdFetchUseCase(impl);
    Preconditions.checkNotNullFromProvides(impl);
    return impl;
  }
}

/*
 * Returns a CachedSharedRootIdProvider typed as SharedRootIdProvider; the TypeBridge call comes
 * first, then Dagger's provider check throws NullPointerException on a null instance.
 */
package com.calrizo.calrizo.di.adapters;

import com.calrizo.calrizo.d.i.g.sharedroot.CachedSharedRootIdProvider;
import com.calrizo.calrizo.d.i.g.sharedroot.SharedRootIdProvider;
import dagger.internal.Preconditions;

public final class RouteSharedRootIdProvider {
  public static SharedRootIdProvider dispatch(TypeBridge instance, CachedSharedRootIdProvider impl) {
    instance.asSharedRootIdProvider(impl);
    Preconditions.checkNotNullFromProvides(impl);
    return impl;
  }
}

/*
 * Returns a CachedGroupRootIdProvider typed as GroupRootIdProvider; TypeBridge is called first,
 * and a null instance makes Dagger's check throw NullPointerException.
 */
package com.calrizo.calrizo.di.adapters;

import com.calrizo.calrizo.d.i.g.grouproot.CachedGroupRootIdProvider;
import com.calrizo.calrizo.d.i.g.grouproot.GroupRootIdProvider;
import dagger.internal.Preconditions;

public final class RouteGroupRootIdProvider {
  public static GroupRootIdProvider dispatch(TypeBridge instance, CachedGroupRootIdProvider impl) {
    instance.asGroupRootIdProvider(impl);
    Preconditions.checkNotNullFromProvides(impl);
    return impl;
  }
}

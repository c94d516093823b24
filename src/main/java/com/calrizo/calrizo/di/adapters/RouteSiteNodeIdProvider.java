/*
 * Returns a SiteNodeIdProviderImpl as a SiteNodeIdProvider, calling the matching TypeBridge method
 * and then Dagger's check, which throws NullPointerException if the instance is null.
 */
package com.calrizo.calrizo.di.adapters;

import com.calrizo.calrizo.data.interactors.files.sitenodes.SiteNodeIdProvider;
import com.calrizo.calrizo.data.interactors.files.sitenodes.SiteNodeIdProviderImpl;
import dagger.internal.Preconditions;

public final class RouteSiteNodeIdProvider {
  public static SiteNodeIdProvider dispatch(TypeBridge instance, SiteNodeIdProviderImpl impl) {
    instance.asSiteNodeIdProvider(impl);
    Preconditions.checkNotNullFromProvides(impl);
    return impl;
  }
}

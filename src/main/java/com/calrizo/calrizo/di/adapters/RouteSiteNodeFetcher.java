/*
 * Returns a SiteNodeFetcherImpl typed as SiteNodeFetcher; TypeBridge is called first, and Dagger's
 * provider check throws NullPointerException when the instance is null, otherwise it is returned
 * as is.
 */
package com.calrizo.calrizo.di.adapters;

import com.calrizo.calrizo.data.interactors.files.sitenodes.SiteNodeFetcher;
import com.calrizo.calrizo.data.interactors.files.sitenodes.SiteNodeFetcherImpl;
import dagger.internal.Preconditions;

public final class RouteSiteNodeFetcher {
  public static SiteNodeFetcher dispatch(TypeBridge instance, SiteNodeFetcherImpl impl) {
    instance.asSiteNodeFetcher(impl);
    Preconditions.checkNotNullFromProvides(impl);
    return impl;
  }
}

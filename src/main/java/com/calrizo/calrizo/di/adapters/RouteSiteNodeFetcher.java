package com.calrizo.calrizo.di.adapters;

import com.calrizo.calrizo.data.interactors.files.sitenodes.SiteNodeFetcher;
import com.calrizo.calrizo.data.interactors.files.sitenodes.SiteNodeFetcherImpl;
import e.a.d_2;
import f.a.a;

public final class RouteSiteNodeFetcher implements a {
  /**
   * The bridge call's return value is unused; impl is returned as the same reference.
   */
  public static SiteNodeFetcher dispatch(TypeBridge instance, SiteNodeFetcherImpl impl) {
    instance.asSiteNodeFetcher(impl);
    d_2.d(impl);
    return impl;
  }
}

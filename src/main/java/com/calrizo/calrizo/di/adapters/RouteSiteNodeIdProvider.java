package com.calrizo.calrizo.di.adapters;

import com.calrizo.calrizo.data.interactors.files.sitenodes.SiteNodeIdProvider;
import com.calrizo.calrizo.data.interactors.files.sitenodes.SiteNodeIdProviderImpl;
import e.a.d_2;
import f.a.a;

public final class RouteSiteNodeIdProvider implements a {
  /**
   * The bridge result is discarded; impl is returned, identical to what the bridge gives back.
   */
  public static SiteNodeIdProvider dispatch(TypeBridge instance, SiteNodeIdProviderImpl impl) {
    instance.asSiteNodeIdProvider(impl);
    d_2.d(impl);
    return impl;
  }
}

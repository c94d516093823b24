/*
 * Returns a GroupRootIdSyncer as a GroupRootNodeFetcher, calling TypeBridge and then Dagger's
 * provider check, which throws NullPointerException on a null instance.
 */
package com.calrizo.calrizo.di.adapters;

import com.calrizo.calrizo.d.i.g.grouproot.GroupRootIdSyncer;
import com.calrizo.calrizo.d.i.g.grouproot.GroupRootNodeFetcher;
import dagger.internal.Preconditions;

public final class RouteGroupRootNodeFetcher {
  public static GroupRootNodeFetcher dispatch(TypeBridge instance, GroupRootIdSyncer impl) {
    instance.asGroupRootNodeFetcher(impl);
    Preconditions.checkNotNullFromProvides(impl);
    return impl;
  }
}

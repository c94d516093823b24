/*
 * Returns a SharedRootIdSyncer as a SharedRootNodeFetcher, passing it through TypeBridge and then
 * throwing NullPointerException via Dagger's check if it is null.
 */
package com.calrizo.calrizo.di.adapters;

import com.calrizo.calrizo.d.i.g.sharedroot.SharedRootIdSyncer;
import com.calrizo.calrizo.d.i.g.sharedroot.SharedRootNodeFetcher;
import dagger.internal.Preconditions;

public final class RouteSharedRootNodeFetcher {
  public static SharedRootNodeFetcher dispatch(TypeBridge instance, SharedRootIdSyncer impl) {
    instance.asSharedRootNodeFetcher(impl);
    Preconditions.checkNotNullFromProvides(impl);
    return impl;
  }
}

/*
 * Returns a NodeResponseDispatcher typed as NodeFetcher; after the TypeBridge call, Dagger's check
 * throws NullPointerException on a null instance.
 */
package com.calrizo.calrizo.di.adapters;

import com.calrizo.calrizo.d.i.g.nodedispatch.NodeFetcher;
import com.calrizo.calrizo.d.i.g.nodedispatch.NodeResponseDispatcher;
import dagger.internal.Preconditions;

public final class RouteNodeFetcher {
  public static NodeFetcher dispatch(TypeBridge instance, NodeResponseDispatcher impl) {
    instance.asNodeFetcher(impl);
    Preconditions.checkNotNullFromProvides(impl);
    return impl;
  }
}

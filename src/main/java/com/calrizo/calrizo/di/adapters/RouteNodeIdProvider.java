/*
 * Returns a NodeIdDispatcher as a NodeIdProvider, through TypeBridge first, with Dagger's provider
 * check throwing NullPointerException when it is null.
 */
package com.calrizo.calrizo.di.adapters;

import com.calrizo.calrizo.d.i.g.nodedispatch.NodeIdDispatcher;
import com.calrizo.calrizo.d.i.g.nodedispatch.NodeIdProvider;
import dagger.internal.Preconditions;

public final class RouteNodeIdProvider {
  public static NodeIdProvider dispatch(TypeBridge instance, NodeIdDispatcher impl) {
    instance.asNodeIdProvider(impl);
    Preconditions.checkNotNullFromProvides(impl);
    return impl;
  }
}

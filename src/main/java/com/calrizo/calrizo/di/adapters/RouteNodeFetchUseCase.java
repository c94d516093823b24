/*
 * Returns a NodeFetchHandler as a NodeFetchUseCase, calling TypeBridge and then throwing
 * NullPointerException via Dagger's check if it is null.
 */
package com.calrizo.calrizo.di.adapters;

import com.calrizo.calrizo.d.i.g.nodefetch.NodeFetchHandler;
import com.calrizo.calrizo.d.i.g.nodefetch.NodeFetchUseCase;
import dagger.internal.Preconditions;

public final class RouteNodeFetchUseCase {
  public static NodeFetchUseCase dispatch(TypeBridge instance, NodeFetchHandler impl) {
    instance.asNodeFetchUseCase(impl);
    Preconditions.checkNotNullFromProvides(impl);
    return impl;
  }
}

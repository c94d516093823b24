/*
 * Returns a SearchNodesHandler as a SearchNodesUseCase, calling TypeBridge before Dagger's check,
 * which throws NullPointerException if the handler is null.
 */
package com.calrizo.calrizo.di.adapters;

import com.calrizo.calrizo.d.i.g.search.SearchNodesHandler;
import com.calrizo.calrizo.d.i.g.search.SearchNodesUseCase;
import dagger.internal.Preconditions;

public final class RouteSearchNodesUseCase {
  public static SearchNodesUseCase dispatch(TypeBridge instance, SearchNodesHandler impl) {
    instance.asSearchNodesUseCase(impl);
    Preconditions.checkNotNullFromProvides(impl);
    return impl;
  }
}

/*
 * Supplies the application Context for injection, asking AppContextModule for it on each get() and
 * refusing a null result.
 */
package com.calrizo.calrizo.network.di;

import android.content.Context;

import dagger.internal.Preconditions;
import dagger.internal.Factory;

public final class ContextFactory implements Factory<Context> {
  private final AppContextModule module;

  public ContextFactory(AppContextModule module) {
    this.module = module;
  }

  public static ContextFactory create(AppContextModule module) {
    return new ContextFactory(module);
  }

  /**
   * Throws instead of returning when appContext() yields null.
   */
  public static Context provideContext(AppContextModule instance) {
    Context context = instance.appContext();
    Preconditions.checkNotNullFromProvides(context);
    return context;
  }

  @Override
  public Context get() {
    return provideContext(module);
  }
}

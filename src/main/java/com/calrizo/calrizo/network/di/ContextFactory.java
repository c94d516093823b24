package com.calrizo.calrizo.network.di;

import android.content.Context;

import e.a.d_2;
import f.a.a;

/**
 * Wraps AppContextModule.appContext(); nothing is cached, so every get() calls it again.
 */
public final class ContextFactory implements a<Context> {
  private final AppContextModule module;

  public ContextFactory(AppContextModule module) {
    this.module = module;
  }

  public static ContextFactory create(AppContextModule module) {
    return new ContextFactory(module);
  }

  public static Context provideContext(AppContextModule instance) {
    Context context = instance.appContext();
    d_2.d(context);
    return context;
  }

  @Override
  public Context get() {
    return provideContext(module);
  }
}

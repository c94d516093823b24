package com.calrizo.calrizo.ui.config;

import dagger.internal.Preconditions;

public final class ConfigViewFactory {
  public static ConfigView provideView(ConfigModule component) {
    // Returns the view the component supplies, after passing it to Preconditions.checkNotNullFromProvides.
    ConfigView view = component.provideView();
    Preconditions.checkNotNullFromProvides(view);
    return view;
  }
}

/*
 * Supplies the ConfigPresenter by passing the implementation to the module, checking it is
 * non-null and returning that same instance.
 */
package com.calrizo.calrizo.ui.config;

import dagger.internal.Preconditions;

public final class ConfigPresenterFactory {
  public static ConfigPresenter providePresenter(
      ConfigModule component, ConfigPresenterImpl presenterImpl) {
    component.providePresenterImpl(presenterImpl);
    Preconditions.checkNotNullFromProvides(presenterImpl);
    return presenterImpl;
  }
}

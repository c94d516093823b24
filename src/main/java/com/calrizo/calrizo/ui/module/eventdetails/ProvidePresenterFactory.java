/*
 * Returns the injected concrete presenter as its interface, after passing it through the module
 * and a Dagger non-null check.
 */
package com.calrizo.calrizo.ui.module.eventdetails;

import dagger.internal.Preconditions;

public final class ProvidePresenterFactory {
  public static EventDetailsPresenter providePresenter(EventDetailsModule instance, EventDetailsPresenterImpl presenter
  ) {
    instance.providePresenter(presenter);
    Preconditions.checkNotNullFromProvides(presenter);
    return presenter;
  }
}

/*
 * Returns the module's activity as the view, failing with NullPointerException if it is null.
 */
package com.calrizo.calrizo.ui.module.eventdetails;

import dagger.internal.Preconditions;

public final class ProvideViewFactory {
  public static EventDetailsMvpView provideView(EventDetailsModule instance) {
    EventDetailsMvpView view = instance.getView();
    Preconditions.checkNotNullFromProvides(view);
    return view;
  }
}

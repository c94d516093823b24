package com.calrizo.calrizo.ui.module.eventdetails;

public final class ProvidePresenterFactory implements f.a.a {
  /**
   * Hands out the given implementation as the presenter interface.
   */
  public static EventDetailsPresenter providePresenter(EventDetailsModule instance, EventDetailsPresenterImpl presenter
  ) {
    instance.providePresenter(presenter);
    e.a.d_2.d(presenter);
    return presenter;
  }
}

package com.calrizo.calrizo.ui.module.eventdetails;

public final class ProvideViewFactory implements f.a.a {
  /**
   * The view is the activity that created the module.
   */
  public static EventDetailsMvpView provideView(EventDetailsModule instance) {
    EventDetailsMvpView view = instance.getView();
    e.a.d_2.d(view);
    return view;
  }
}

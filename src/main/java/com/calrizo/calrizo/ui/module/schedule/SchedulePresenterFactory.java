package com.calrizo.calrizo.ui.module.schedule;

import e.a.d_2;

import f.a.a;

/**
 * Returns the same implementation instance that is passed in.
 */
public final class SchedulePresenterFactory implements a {
  public static SchedulePresenter providePresenter(
      ScheduleModule instance, SchedulePresenterImpl impl) {
    instance.bindPresenter(impl);
    d_2.d(impl);
    return impl;
  }
}

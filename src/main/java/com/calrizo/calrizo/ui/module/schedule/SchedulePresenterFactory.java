/*
 * Supplies SchedulePresenterImpl as the SchedulePresenter, failing through Preconditions when the
 * implementation is null.
 */
package com.calrizo.calrizo.ui.module.schedule;

import dagger.internal.Preconditions;

public final class SchedulePresenterFactory {
  public static SchedulePresenter providePresenter(
      ScheduleModule instance, SchedulePresenterImpl impl) {
    instance.bindPresenter(impl);
    Preconditions.checkNotNullFromProvides(impl);
    return impl;
  }
}

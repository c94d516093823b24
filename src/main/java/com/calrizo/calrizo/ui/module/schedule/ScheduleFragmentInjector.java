/*
 * Assigns the presenter directly to the fragment's package-private field.
 */
package com.calrizo.calrizo.ui.module.schedule;

public final class ScheduleFragmentInjector {
  public static void injectPresenter(ScheduleFragment instance, SchedulePresenter presenter) {
    instance.presenter = presenter;
  }
}

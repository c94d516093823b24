/*
 * Supplies the module's ScheduleView, failing through Preconditions when it is null.
 */
package com.calrizo.calrizo.ui.module.schedule;

import dagger.internal.Preconditions;

public final class ScheduleViewFactory {
  public static ScheduleView provideView(ScheduleModule instance) {
    ScheduleView view = instance.provideView();
    Preconditions.checkNotNullFromProvides(view);
    return view;
  }
}

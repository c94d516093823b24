package com.calrizo.calrizo.ui.module.schedule;

import e.a.d_2;

import f.a.a;

/**
 * Returns the fragment that was given to ScheduleModule.
 */
public final class ScheduleViewFactory implements a {
  public static ScheduleView provideView(ScheduleModule instance) {
    ScheduleView view = instance.provideView();
    d_2.d(view);
    return view;
  }
}

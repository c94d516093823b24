package com.calrizo.calrizo.ui.groups.groupoverview;

import f.a.a;

public final class ActivityFactory implements a {
  // Provides the navigator, failing if it is null.
  public static GroupOverviewNavigator provideNavigator(GroupOverviewModule instance) {
    // The navigator is the activity itself.
    GroupOverviewNavigator navigator = instance.provideNavigator();
    e.a.d_2.d(navigator);
    return navigator;
  }
}

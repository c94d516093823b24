package com.calrizo.calrizo.ui.groups.groupoverview;

public final class ActivityFactory {
  // Provides the navigator, failing if it is null.
  public static GroupOverviewNavigator provideNavigator(GroupOverviewModule instance) {
    // The navigator is the activity itself.
    GroupOverviewNavigator navigator = instance.provideNavigator();
    dagger.internal.Preconditions.checkNotNullFromProvides(navigator);
    return navigator;
  }
}

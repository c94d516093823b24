package com.calrizo.calrizo.ui.groups.groupoverview;

import com.calrizo.calrizo.data.realmmodels.groupmodels.GroupDb;

public final class GroupFactory {
  // Provides the group, failing if it is null.
  public static GroupDb provideGroup(GroupOverviewModule instance) {
    // This is null when the intent had no "arg_group" parcelable.
    GroupDb group = instance.provideGroup();
    dagger.internal.Preconditions.checkNotNullFromProvides(group);
    return group;
  }
}

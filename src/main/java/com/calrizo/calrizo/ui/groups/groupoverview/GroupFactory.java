package com.calrizo.calrizo.ui.groups.groupoverview;

import com.calrizo.calrizo.data.realmmodels.groupmodels.GroupDb;

import f.a.a;

public final class GroupFactory implements a {
  // Provides the group, failing if it is null.
  public static GroupDb provideGroup(GroupOverviewModule instance) {
    // This is null when the intent had no "arg_group" parcelable.
    GroupDb group = instance.provideGroup();
    e.a.d_2.d(group);
    return group;
  }
}

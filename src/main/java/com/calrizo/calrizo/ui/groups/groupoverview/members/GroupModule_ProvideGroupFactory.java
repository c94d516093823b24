/*
 * Supplies the group read from the fragment's arg_group argument, and throws through the provides
 * null check when that group is missing.
 */
package com.calrizo.calrizo.ui.groups.groupoverview.members;

import com.calrizo.calrizo.data.realmmodels.groupmodels.GroupDb;

import dagger.internal.Preconditions;

public final class GroupModule_ProvideGroupFactory {
  public static GroupDb provide(GroupMembersPresenterModule module) {
    GroupDb group = module.getGroup();
    Preconditions.checkNotNullFromProvides(group);
    return group;
  }
}

package com.calrizo.calrizo.ui.groups.groupoverview.members;

import com.calrizo.calrizo.data.realmmodels.groupmodels.GroupDb;

import e.a.d_2;

import f.a.a;

public final class GroupModule_ProvideGroupFactory implements a {
  /**
   * Reads the group from the module's fragment arguments.
   */
  public static GroupDb provide(GroupMembersPresenterModule module) {
    GroupDb group = module.getGroup();
    d_2.d(group);
    return group;
  }
}

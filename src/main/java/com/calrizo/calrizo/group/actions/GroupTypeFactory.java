package com.calrizo.calrizo.group.actions;

import e.a.d_2;

import f.a.a;

@SuppressWarnings("unchecked")
public final class GroupTypeFactory implements a {

  /**
   * Returns the group type from the fragment arguments, or UNKNOWN_TYPE when absent.
   */
  public static GroupType provideGroupType(GroupsModule instance) {
    GroupType groupType = instance.getGroupType();
    d_2.d(groupType);
    return groupType;
  }
}

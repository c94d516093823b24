/*
 * Supplies the group type that the module reads from the fragment arguments, and throws if that
 * value is null.
 */
package com.calrizo.calrizo.group.actions;

import dagger.internal.Preconditions;


@SuppressWarnings("unchecked")
public final class GroupTypeFactory {

  public static GroupType provideGroupType(GroupsModule instance) {
    GroupType groupType = instance.getGroupType();
    Preconditions.checkNotNullFromProvides(groupType);
    return groupType;
  }
}

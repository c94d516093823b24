/*
 * Supplies the fragment held by the module as GroupMembersView, after a null check that throws on
 * null.
 */
package com.calrizo.calrizo.ui.groups.groupoverview.members;

import dagger.internal.Preconditions;

public final class GroupModule_ProvideViewFactory {
  public static GroupMembersView provide(GroupMembersPresenterModule module) {
    GroupMembersView view = module.getView();
    Preconditions.checkNotNullFromProvides(view);
    return view;
  }
}

package com.calrizo.calrizo.ui.groups.groupoverview.members;

import e.a.d_2;

import f.a.a;

public final class GroupModule_ProvideViewFactory implements a {
  /**
   * Returns the fragment the module was built with.
   */
  public static GroupMembersView provide(GroupMembersPresenterModule module) {
    GroupMembersView view = module.getView();
    d_2.d(view);
    return view;
  }
}

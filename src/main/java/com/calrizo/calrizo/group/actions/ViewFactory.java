package com.calrizo.calrizo.group.actions;

import e.a.d_2;

import f.a.a;

@SuppressWarnings("unchecked")
public final class ViewFactory implements a {

  /**
   * The view is the same GroupsFragment the module was built with.
   */
  public static GroupsView provideView(GroupsModule instance) {
    GroupsView view = instance.getView();
    d_2.d(view);
    return view;
  }
}

package com.calrizo.calrizo.ui.groups.groupactivity;

import f.a.a;

public final class GroupListViewFactory implements a {
  // Provides the view, failing if it is null.
  public static GroupListView provideView(GroupListModule instance) {
    // The view is the activity itself, obtained through the module.
    GroupListView view = instance.provideView();
    e.a.d_2.d(view);
    return view;
  }
}

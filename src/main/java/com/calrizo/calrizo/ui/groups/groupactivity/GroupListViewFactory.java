package com.calrizo.calrizo.ui.groups.groupactivity;

public final class GroupListViewFactory {
  // Provides the view, failing if it is null.
  public static GroupListView provideView(GroupListModule instance) {
    // The view is the activity itself, obtained through the module.
    GroupListView view = instance.provideView();
    dagger.internal.Preconditions.checkNotNullFromProvides(view);
    return view;
  }
}

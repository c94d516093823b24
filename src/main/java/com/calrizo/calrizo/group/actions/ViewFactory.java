/*
 * Supplies the module's view, which is the fragment itself, and throws if it is null.
 */
package com.calrizo.calrizo.group.actions;

import dagger.internal.Preconditions;


@SuppressWarnings("unchecked")
public final class ViewFactory {

  public static GroupsView provideView(GroupsModule instance) {
    GroupsView view = instance.getView();
    Preconditions.checkNotNullFromProvides(view);
    return view;
  }
}

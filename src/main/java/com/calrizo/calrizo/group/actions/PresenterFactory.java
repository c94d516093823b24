/*
 * Supplies the implementation as a GroupsPresenter; the module method returns its argument
 * unchanged, so returning presenter gives the same result.
 */
package com.calrizo.calrizo.group.actions;

import dagger.internal.Preconditions;


@SuppressWarnings("unchecked")
public final class PresenterFactory {

  public static GroupsPresenter providePresenter(GroupsModule instance, GroupActionsPresenterImpl presenter) {
    instance.providePresenter(presenter);
    Preconditions.checkNotNullFromProvides(presenter);
    return presenter;
  }
}

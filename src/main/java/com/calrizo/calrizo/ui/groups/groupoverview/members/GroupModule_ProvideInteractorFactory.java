/*
 * Supplies GroupMembersInteractor: it calls bindInteractor, ignores its result, and returns the
 * given presenter after a null check that throws on null.
 */
package com.calrizo.calrizo.ui.groups.groupoverview.members;

import dagger.internal.Preconditions;

public final class GroupModule_ProvideInteractorFactory {
  public static GroupMembersInteractor provide(GroupMembersPresenterModule module,
      GroupMembersPresenterImpl presenter) {
    module.bindInteractor(presenter);
    Preconditions.checkNotNullFromProvides(presenter);
    return presenter;
  }
}

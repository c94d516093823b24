package com.calrizo.calrizo.ui.groups.groupoverview.members;

import e.a.d_2;

import f.a.a;

public final class GroupModule_ProvideInteractorFactory implements a {
  /**
   * Returns the passed presenter as the interactor.
   */
  public static GroupMembersInteractor provide(GroupMembersPresenterModule module,
      GroupMembersPresenterImpl presenter) {
    module.bindInteractor(presenter);
    d_2.d(presenter);
    return presenter;
  }
}

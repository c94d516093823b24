package com.calrizo.calrizo.group.actions;

import e.a.d_2;

import f.a.a;

@SuppressWarnings("unchecked")
public final class PresenterFactory implements a {

  /**
   * The returned presenter is the argument itself, typed as GroupsPresenter.
   */
  public static GroupsPresenter providePresenter(GroupsModule instance, GroupActionsPresenterImpl presenter) {
    instance.providePresenter(presenter);
    d_2.d(presenter);
    return presenter;
  }
}

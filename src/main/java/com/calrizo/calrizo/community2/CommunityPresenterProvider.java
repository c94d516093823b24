package com.calrizo.calrizo.community2;

import e.a.d_2;

import f.a.a;

public final class CommunityPresenterProvider implements a {
  /**
   * providePresenter returns its argument unchanged, so returning the argument itself gives the
   * same result.
   */
  public static CommunityPresenter get(CommunityModule module, CommunityPresenterImpl presenter) {
    module.providePresenter(presenter);
    // null check on the provided value
    d_2.d(presenter);
    return presenter;
  }
}

package com.calrizo.calrizo.community2;

import e.a.d_2;

import f.a.a;

public final class CommunityViewProvider implements a {
  /**
   * Yields the view that the module stored when it was constructed.
   */
  public static CommunityView get(CommunityModule module) {
    CommunityView view = module.provideView();
    // null check on the provided value
    d_2.d(view);
    return view;
  }
}

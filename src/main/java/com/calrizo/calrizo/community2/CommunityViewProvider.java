/*
 * Reads the view from the module and fails via checkNotNullFromProvides if it is null.
 */
package com.calrizo.calrizo.community2;

import dagger.internal.Preconditions;

public final class CommunityViewProvider {
  public static CommunityView get(CommunityModule module) {
    CommunityView view = module.provideView();
    // null check on the provided value
    Preconditions.checkNotNullFromProvides(view);
    return view;
  }
}

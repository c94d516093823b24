/*
 * Returns the given presenter as the CommunityPresenter, failing via checkNotNullFromProvides if
 * it is null.
 */
package com.calrizo.calrizo.community2;

import dagger.internal.Preconditions;

public final class CommunityPresenterProvider {
  public static CommunityPresenter get(CommunityModule module, CommunityPresenterImpl presenter) {
    module.providePresenter(presenter);
    // null check on the provided value
    Preconditions.checkNotNullFromProvides(presenter);
    return presenter;
  }
}

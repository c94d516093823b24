/*
 * Returns the injected presenter implementation as the interface after a non-null check; the
 * module returns its argument unchanged, so its result is not kept.
 */
package com.calrizo.calrizo.ui.profile.profileoverview;

import dagger.internal.Preconditions;

public final class ProvidePresenterFactory {
  public static ProfileOverviewPresenter providePresenter(ProfileOverviewModule module, ProfileOverviewPresenterImpl presenter) {
    module.providePresenter(presenter);
    // Throws NullPointerException if presenter is null.
    Preconditions.checkNotNullFromProvides(presenter);
    return presenter;
  }
}

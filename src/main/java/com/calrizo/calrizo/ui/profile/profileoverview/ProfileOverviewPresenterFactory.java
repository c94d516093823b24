/*
 * Creates a ProfileOverviewPresenterImpl from the callback, session and settings by passing them
 * straight to its package-private constructor.
 */
package com.calrizo.calrizo.ui.profile.profileoverview;

import com.calrizo.calrizo.data.settings.AppSettings;
import com.calrizo.calrizo.auth.session.AuthSession;

public final class ProfileOverviewPresenterFactory {
  public static ProfileOverviewPresenterImpl providePresenter(ProfileOverviewCallback callback, AuthSession authManager, AppSettings config) {
    return new ProfileOverviewPresenterImpl(callback, authManager, config);
  }
}

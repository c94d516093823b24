/*
 * Builds an EditProfilePresenterImpl from its four dependencies, casting the untyped view argument
 * to EditProfileView2, so a view of any other type fails with ClassCastException.
 */
package com.calrizo.calrizo.ui.profile.editprofile;

import com.calrizo.calrizo.domain.repository.profile.ProfileMapper;
import com.calrizo.calrizo.domain.repository.profile.ProfileRepository;
import com.calrizo.calrizo.auth.session.AuthSession;

public final class PresenterFactory {
  public static EditProfilePresenterImpl providePresenter(Object view, AuthSession auth, ProfileRepository profileRepository, ProfileMapper mapper) {
    return new EditProfilePresenterImpl((EditProfileView2) view, auth, profileRepository, mapper);
  }
}

/*
 * Assigns the presenter field of an EditProfileFragment, casting the supplied object to
 * EditProfilePresenter.
 */
package com.calrizo.calrizo.ui.profile.editprofile;

public final class EditProfileInjector {
  public static void injectPresenter(EditProfileFragment instance, Object presenter) {
    instance.presenter = (EditProfilePresenter) presenter;
  }
}

package com.calrizo.calrizo.ui.profile.editprofile;

import e.a.d_2;

import f.a.a;

/**
 * Returns the given implementation as the EditProfilePresenter binding for injection.
 */
public final class EditProfileModule_PresenterFactory implements a {
  public static EditProfilePresenter presenter(
      EditProfileModule instance, EditProfilePresenterImpl presenter) {
    instance.providePresenter(presenter);
    d_2.d(presenter);
    return presenter;
  }
}

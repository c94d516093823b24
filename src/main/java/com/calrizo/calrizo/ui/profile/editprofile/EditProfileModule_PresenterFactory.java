/*
 * Calls the module's provider, checks the given implementation is not null, and returns that same
 * implementation as the EditProfilePresenter.
 */
package com.calrizo.calrizo.ui.profile.editprofile;

import dagger.internal.Preconditions;

public final class EditProfileModule_PresenterFactory {
  public static EditProfilePresenter presenter(
      EditProfileModule instance, EditProfilePresenterImpl presenter) {
    instance.providePresenter(presenter);
    Preconditions.checkNotNullFromProvides(presenter);
    return presenter;
  }
}

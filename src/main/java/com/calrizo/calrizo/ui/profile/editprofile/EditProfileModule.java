/*
 * Holds the fragment as the screen's view and exposes EditProfilePresenterImpl as its
 * EditProfilePresenter for the injection factories.
 */
package com.calrizo.calrizo.ui.profile.editprofile;

public class EditProfileModule {
  private EditProfileView2 view;

  EditProfileModule(EditProfileView2 view) {
    this.view = view;
  }

  EditProfileView2 provideView() {
    return view;
  }

  EditProfilePresenter providePresenter(EditProfilePresenterImpl presenter) {
    return presenter;
  }
}

package com.calrizo.calrizo.ui.profile.editprofile;

import e.a.d_2;

import f.a.a;

/**
 * Supplies the view held by the module, which is the fragment.
 */
public final class EditProfileModule_ViewFactory implements a {
  public static EditProfileView2 view(EditProfileModule instance) {
    EditProfileView2 view = instance.provideView();
    d_2.d(view);
    return view;
  }
}

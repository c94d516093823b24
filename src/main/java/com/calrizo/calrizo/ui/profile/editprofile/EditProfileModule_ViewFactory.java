/*
 * Reads the view held by the module, throwing NullPointerException if it is null, and returns it.
 */
package com.calrizo.calrizo.ui.profile.editprofile;

import dagger.internal.Preconditions;

public final class EditProfileModule_ViewFactory {
  public static EditProfileView2 view(EditProfileModule instance) {
    EditProfileView2 view = instance.provideView();
    Preconditions.checkNotNullFromProvides(view);
    return view;
  }
}

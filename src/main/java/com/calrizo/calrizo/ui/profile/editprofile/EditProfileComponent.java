/*
 * Declares the single injection entry point that fills an EditProfileFragment's fields.
 */
package com.calrizo.calrizo.ui.profile.editprofile;

public interface EditProfileComponent {

    void inject(EditProfileFragment fragment);

}

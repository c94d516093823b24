/*
 * Sets the fragment's presenter field from an untyped object by casting it; an object of another
 * type throws ClassCastException.
 */
package com.calrizo.calrizo.ui.profile.changepassword;

public final class ChangePasswordFragment_MembersInjector {
    public static void injectPresenter(ChangePasswordFragment changePasswordFragment, Object object) {
        changePasswordFragment.presenter = (ResetPasswordPresenter)object;
    }
}

/*
 * Holds the screen given at construction for injection. asPresenter returns the given
 * implementation unchanged, typed as the presenter interface.
 */
package com.calrizo.calrizo.ui.profile.changepassword;

public class ChangePasswordModule {

    private ResetPasswordScreen view;

    ChangePasswordModule(ResetPasswordScreen view) {
        this.view = view;
    }

    ResetPasswordScreen getView() {
        return view;
    }

    ResetPasswordPresenter asPresenter(ResetPasswordPresenterImpl presenter) {
        return presenter;
    }

}

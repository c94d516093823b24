/*
 * Holds the activity as a ResetPasswordView and exposes it, and returns a given
 * ResetPasswordPresenterImpl as the ResetPasswordPresenter.
 */
package com.calrizo.calrizo.ui.resetpassword;

public class ResetPasswordModule {

    private final ResetPasswordView view;

    ResetPasswordModule(final ResetPasswordView view) {
        this.view = view;
    }

    ResetPasswordView provideView() {
        return view;
    }

    ResetPasswordPresenter providePresenter(final ResetPasswordPresenterImpl presenter) {
        return presenter;
    }
}

/*
 * Declares one inject method; calling it with the activity fills that instance's dependencies.
 */
package com.calrizo.calrizo.ui.resetpassword;

/**
 * Fills ResetPasswordActivity's injected fields. AppComponent.createResetPasswordPresenter
 * returns it for a ResetPasswordModule.
 */
public interface ResetPasswordComponent {
    void inject(ResetPasswordActivity activity);
}

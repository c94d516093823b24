/*
 * Provides the ResetPasswordPresenter by passing the implementation through the module's
 * asPresenter and ignoring the returned value. It then checks the implementation is not null and
 * returns that same instance.
 */
package com.calrizo.calrizo.ui.profile.changepassword;

import dagger.internal.Preconditions;

public final class ChangePasswordModule_ProvidePresenterFactory {
    public static ResetPasswordPresenter providePresenter(ChangePasswordModule changePasswordModule, ResetPasswordPresenterImpl resetPasswordPresenterImpl) {
        changePasswordModule.asPresenter(resetPasswordPresenterImpl);
        Preconditions.checkNotNullFromProvides(resetPasswordPresenterImpl);
        return resetPasswordPresenterImpl;
    }
}

package com.calrizo.calrizo.ui.profile.changepassword;

import e.a.d_2;

import f.a.a;

public final class ChangePasswordModule_ProvidePresenterFactory
implements a {
    /**
     * Returns the given implementation itself as the presenter; the module call only maps it to
     * the interface.
     */
    public static ResetPasswordPresenter providePresenter(ChangePasswordModule changePasswordModule, ResetPasswordPresenterImpl resetPasswordPresenterImpl) {
        changePasswordModule.asPresenter(resetPasswordPresenterImpl);
        d_2.d(resetPasswordPresenterImpl);
        return resetPasswordPresenterImpl;
    }
}

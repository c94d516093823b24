package com.calrizo.calrizo.ui.resetpassword;

import e.a.d_2;

import f.a.a;

public final class PresenterFactory implements a {

    public static ResetPasswordPresenter providePresenter(
        final ResetPasswordModule module, final ResetPasswordPresenterImpl instance) {
        module.providePresenter(instance);
        d_2.d(instance);
        return instance;
    }
}

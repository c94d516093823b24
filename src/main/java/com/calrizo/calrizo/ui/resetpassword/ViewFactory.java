package com.calrizo.calrizo.ui.resetpassword;

import e.a.d_2;

import f.a.a;

public final class ViewFactory implements a {

    public static ResetPasswordView provideView(final ResetPasswordModule module) {
        final ResetPasswordView view = module.provideView();
        d_2.d(view);
        return view;
    }
}

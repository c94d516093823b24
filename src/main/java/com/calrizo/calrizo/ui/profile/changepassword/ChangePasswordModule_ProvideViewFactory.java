package com.calrizo.calrizo.ui.profile.changepassword;

import e.a.d_2;

import f.a.a;

public final class ChangePasswordModule_ProvideViewFactory
implements a {
    /**
     * Returns the screen stored in the module, which is the same object the fragment passed in.
     */
    public static ResetPasswordScreen provideView(ChangePasswordModule changePasswordModule) {
        ResetPasswordScreen view = changePasswordModule.getView();
        d_2.d(view);
        return view;
    }
}

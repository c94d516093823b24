/*
 * Provides the ResetPasswordScreen held by the module; checkNotNullFromProvides throws when the
 * module was built with a null screen.
 */
package com.calrizo.calrizo.ui.profile.changepassword;

import dagger.internal.Preconditions;

public final class ChangePasswordModule_ProvideViewFactory {
    public static ResetPasswordScreen provideView(ChangePasswordModule changePasswordModule) {
        ResetPasswordScreen view = changePasswordModule.getView();
        Preconditions.checkNotNullFromProvides(view);
        return view;
    }
}

/*
 * Gets the view from the module, rejects null with Dagger's provides check, and returns it.
 */
package com.calrizo.calrizo.ui.resetpassword;

import dagger.internal.Preconditions;

public final class ViewFactory {

    public static ResetPasswordView provideView(final ResetPasswordModule module) {
        final ResetPasswordView view = module.provideView();
        Preconditions.checkNotNullFromProvides(view);
        return view;
    }
}

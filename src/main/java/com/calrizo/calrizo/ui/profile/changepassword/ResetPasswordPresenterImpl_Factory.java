/*
 * Builds a new presenter on each call and casts the untyped last argument to ResetPasswordScreen.
 * An object of another type fails with ClassCastException, while null passes through the cast.
 */
package com.calrizo.calrizo.ui.profile.changepassword;

import com.calrizo.calrizo.auth.session.AuthSession;
import com.calrizo.calrizo.group.CalriZoApi;
import com.calrizo.calrizo.group.PasswordChangeApi;

public final class ResetPasswordPresenterImpl_Factory {
    public static ResetPasswordPresenterImpl create(AuthSession authSession, PasswordChangeApi passwordChangeApi, CalriZoApi calriZoApi, Object object) {
        return new ResetPasswordPresenterImpl(authSession, passwordChangeApi, calriZoApi, (ResetPasswordScreen)object);
    }
}

/*
 * Builds a ResetPasswordPresenterImpl by passing the session, the password-change API, CalriZoApi,
 * the tenant gateway and the view, in that order, straight to its package-private constructor.
 */
package com.calrizo.calrizo.ui.resetpassword;

import com.calrizo.calrizo.auth.session.AuthSession;
import com.calrizo.calrizo.tenant.TenantSetupGateway;
import com.calrizo.calrizo.group.CalriZoApi;
import com.calrizo.calrizo.group.PasswordChangeApi;

public final class ResetPasswordPresenterFactory {

    public static ResetPasswordPresenterImpl createPresenter(
        final AuthSession authRepository, final PasswordChangeApi settings, final CalriZoApi tokenService,
        final TenantSetupGateway refreshUseCase, final ResetPasswordView view) {
        return new ResetPasswordPresenterImpl(authRepository, settings, tokenService, refreshUseCase, view);
    }

}

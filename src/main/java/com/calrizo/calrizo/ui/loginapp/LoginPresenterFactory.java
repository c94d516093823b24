/*
 * Static factory that passes all five arguments, unchanged and unchecked, to LoginPresenterImpl's
 * package-private constructor and returns the concrete type.
 */
package com.calrizo.calrizo.ui.loginapp;

import com.calrizo.calrizo.domain.account.session.LogoutService;
import com.calrizo.calrizo.domain.repository.analytics.AnalyticsTracker;
import com.calrizo.calrizo.tenant.TenantSetupGateway;

public final class LoginPresenterFactory {

    public static LoginPresenterImpl create(String tenantSubdomain, TenantSetupGateway tokenRepository, LoginView view, LogoutService logoutService, AnalyticsTracker analyticsTracker) {
        return new LoginPresenterImpl(tenantSubdomain, tokenRepository, view, logoutService, analyticsTracker);
    }
}

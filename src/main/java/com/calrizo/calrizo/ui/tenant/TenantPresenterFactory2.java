/*
 * Static factory that builds TenantPresenter2 from the same seven collaborators in the same order,
 * giving code outside the package a way past its package-private constructor. No argument is
 * checked, so a null networkChecker passes through and turns off the network check.
 */
package com.calrizo.calrizo.ui.tenant;

import com.calrizo.calrizo.domain.repository.analytics.AnalyticsTracker;
import com.calrizo.calrizo.data.settings.AppSettings;
import com.calrizo.calrizo.auth.session.AuthSession;
import com.calrizo.calrizo.domain.account.session.LogoutService;
import com.calrizo.calrizo.tenant2.TenantRepository;
import com.calrizo.calrizo.group.service.NetworkStateChecker;

public final class TenantPresenterFactory2 {
  public static TenantPresenter2 create(TenantView2 view, TenantRepository tenantApi, AuthSession sessionStore, AppSettings viewDispatcher, LogoutService dataCleaner, NetworkStateChecker networkChecker, AnalyticsTracker analyticsRepository) {
    return new TenantPresenter2(view, tenantApi, sessionStore, viewDispatcher, dataCleaner, networkChecker, analyticsRepository);
  }
}

/*
 * Builds a dashboard presenter by passing its ten collaborators straight to the
 * DashboardPresenterImpl constructor. The conversation tracker is not one of them;
 * DashboardViewInjector.injectView sets it on the built presenter afterwards.
 */
package com.calrizo.calrizo.ui.dashboard;

import com.calrizo.calrizo.domain.repository.profile.ProfileMapper;
import com.calrizo.calrizo.domain.repository.profile.ProfileRepository;
import com.calrizo.calrizo.domain.repository.tenant.TenantRepository;
import com.calrizo.calrizo.domain.repository.analytics.AnalyticsTracker;
import com.calrizo.calrizo.translations.TranslationsRepository;
import com.calrizo.calrizo.data.settings.AppSettings;
import com.calrizo.calrizo.auth.session.AuthSession;
import com.calrizo.calrizo.g.g.tenant.TenantService;
import com.calrizo.calrizo.broadcast.BroadcastManager;

public final class DashboardPresenterFactory2 {
  public static DashboardPresenterImpl create(DashboardView view, AppSettings appSettings,
                                              BroadcastManager broadcastManager, ProfileRepository profileRepository,
                                              ProfileMapper profileMapper, AuthSession authSession,
                                              TranslationsRepository translationsRepository, TenantRepository tenantRepository,
                                              AnalyticsTracker analyticsTracker, TenantService tenantService) {
    // The arguments go through in the order they arrive, none of them is null-checked here, and
    // each call builds a new presenter.
    return new DashboardPresenterImpl(view, appSettings, broadcastManager, profileRepository,
            profileMapper, authSession, translationsRepository, tenantRepository,
            analyticsTracker, tenantService);
  }

}

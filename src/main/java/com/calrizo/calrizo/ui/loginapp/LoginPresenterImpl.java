/*
 * Turns the web login redirect into an app session. isRedirectUrl spots a URL carrying a refresh
 * token, and handleRedirect extracts that token, verifies it through TenantSetupGateway and then
 * asks whether the tenant is ready. On success it resets push messaging, logs out the earlier
 * session and sends a login analytics event, then asks the view to open configuration. The
 * disposables container exists only after onFinish, so onFinish must run before handleRedirect,
 * trackLoginEvent or cancel. getLoginUrl picks the page the web view starts from.
 */
package com.calrizo.calrizo.ui.loginapp;

import android.webkit.URLUtil;

import com.google.firebase.messaging.FirebaseMessaging;
import com.calrizo.calrizo.domain.account.session.LogoutService;
import com.calrizo.calrizo.domain.repository.analytics.AnalyticsTracker;
import com.calrizo.calrizo.tenant.TenantSetupGateway;

import timber.log.Timber;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.SingleSource;
import io.reactivex.disposables.CompositeDisposable;

public class LoginPresenterImpl implements LoginPresenter {

    private final LoginView view;
    private final TenantSetupGateway tokenRepository;
    private final String tenantSubdomain;
    private final LogoutService logoutService;
    private final AnalyticsTracker analyticsTracker;
    private CompositeDisposable disposables;

    LoginPresenterImpl(String tenantSubdomain, TenantSetupGateway tokenRepository, LoginView view, LogoutService logoutService, AnalyticsTracker analyticsTracker) {
        this.tenantSubdomain = tenantSubdomain;
        this.tokenRepository = tokenRepository;
        this.view = view;
        this.logoutService = logoutService;
        this.analyticsTracker = analyticsTracker;
    }

    @Override
    public boolean isRedirectUrl(String url) {
        // Only the exact "?refresh_token=" sequence counts, so a token passed as a later parameter
        // after "&" is not recognised.
        return url.contains("?refresh_token=");
    }

    @Override
    public void handleRedirect(String url) {

        // 14 is the length of "refresh_token=", so everything after it is taken: for
        // ".../cb?refresh_token=abc" the token is "abc", and any parameters that follow stay
        // attached.
        String refreshToken = url.substring(url.indexOf("refresh_token=") + 14);
        // Errors from either call are only logged; view.refreshData runs on success, on error or
        // on disposal.
        disposables.add(tokenRepository.verifyUser(refreshToken)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(io.reactivex.schedulers.Schedulers.io())
                .flatMap(this::requestAccessToken)
                .doOnSubscribe(this::notifyLoading)
                .doOnSuccess(this::onLoginSuccess)
                .doFinally(view::refreshData)
                .subscribe(this::onSessionReady, Timber::e));
    }

    /**
     * The verify result is ignored; the Single from isTenantReady becomes the pipeline's value.
     */
    private SingleSource<Boolean> requestAccessToken(Boolean isTenantReady) throws Exception {
        return tokenRepository.isTenantReady();
    }

    private void notifyLoading(io.reactivex.disposables.Disposable disposable) throws Exception {
        view.showLoading();
    }

    /**
     * Runs in this order: messaging reset (which also logs out), quiet logout, then the analytics
     * event.
     */
    private void onLoginSuccess(Boolean isReady) throws Exception {
        resetFirebaseMessaging();
        logoutQuietly();
        trackLoginEvent();
    }

    private void onSessionReady(Boolean isReady) throws Exception {
        view.onConfigRequested();
    }


    @Override
    public String getLoginUrl() {
        // A full URL, such as the deep-link URI the activity passes in, is used as is. Otherwise
        // the base comes from the calrizo.api system property or a built-in default, so subdomain
        // "acme" gives base + "login/acme".
        if (URLUtil.isValidUrl(tenantSubdomain)) {
            return tenantSubdomain;
        } else {
            return System.getProperty("calrizo.api", "https://login.vendor.example/") + "login/" + tenantSubdomain;
        }
    }

    /**
     * Any Throwable from logout is logged and never rethrown, so the login chain continues.
     */
    public void logoutQuietly() {
        try {
            logoutService.logout();
        } catch (Throwable error) {
            Timber.e(error);
        }
    }

    public void resetFirebaseMessaging() {
        try {
            logoutService.logout();
        } catch (Throwable e) {
            e.printStackTrace();
        }
        // After the same guarded logout, this turns automatic token creation back on and deletes
        // the current Firebase messaging token.
        FirebaseMessaging.getInstance().setAutoInitEnabled(true);
        FirebaseMessaging.getInstance().deleteToken();
    }

    @Override
    public void onFinish() {
        // Creates the container that handleRedirect and trackLoginEvent add to, replacing any
        // earlier one.
        disposables = new CompositeDisposable();
    }

    @Override
    public void cancel() {
        // After dispose, anything added later is disposed at once until onFinish replaces the
        // container.
        if (!disposables.isDisposed()) {
            disposables.dispose();
        }
    }

    public void trackLoginEvent() {
        // Failures are logged with a fixed message and do not affect the login chain.
        disposables.add(analyticsTracker.sendLoginEvent()
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(io.reactivex.schedulers.Schedulers.io())
                .subscribe(() -> {
                }, e -> Timber.e(e, "Failed Sending Analytics")));
    }
}

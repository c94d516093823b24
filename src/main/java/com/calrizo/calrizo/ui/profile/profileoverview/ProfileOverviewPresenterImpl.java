/*
 * Backs the profile overview: it reads the support email from AppSettings and builds the calendar
 * feed URL from the first stored file path record. On logout it ends the session before telling
 * the view to open the tenant screen. It holds no mutable state.
 */
package com.calrizo.calrizo.ui.profile.profileoverview;

import android.text.TextUtils;

import com.calrizo.calrizo.data.query.RealmQueries;
import com.calrizo.calrizo.data.realmmodels.FilePathDb;
import com.calrizo.calrizo.data.settings.AppSettings;
import com.calrizo.calrizo.auth.session.AuthSession;

import java.util.Locale;

public class ProfileOverviewPresenterImpl implements ProfileOverviewPresenter {
    private final ProfileOverviewCallback callback;
    private final AuthSession authManager;
    private final AppSettings config;

    ProfileOverviewPresenterImpl(ProfileOverviewCallback callback, AuthSession authManager, AppSettings config) {
        this.callback = callback;
        this.authManager = authManager;
        this.config = config;
    }

    /**
     * Holds no pending work, so there is nothing to cancel.
     */
    @Override
    public void cancel() {
    }

    @Override
    public void onFinish() {
        // Nothing to do.
    }

    /**
     * Returns the support email from AppSettings, which the fragment passes to the support mail
     * intent.
     */
    @Override
    public String getToken() {
        return config.getSupportEmail();
    }

    /**
     * Returns an empty string when no record exists or its subdomain or unique id is empty, and
     * the fragment treats that as an export error. Otherwise the unique id fills the path and the
     * subdomain the query: id abc with subdomain school gives .../ical/abc?subdomain=school.
     */
    @Override
    public String getIcalUrl() {
        FilePathDb db = RealmQueries.getFirstFilePath();
        if (db == null || TextUtils.isEmpty(db.getSubdomainName())
                || TextUtils.isEmpty(db.getUniqueId()))
            return "";
        else
            return String.format(Locale.getDefault(), "https://api.eduplatform.example/ical/%s?subdomain=%s", db.getUniqueId(), db.getSubdomainName());
    }

    /**
     * The session is ended before navigation, so it is already closed when the tenant screen
     * starts.
     */
    @Override
    public void logout() {
        authManager.logout();
        callback.openTenantActivity();
    }
}

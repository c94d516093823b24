/*
 * Static setters that write the package-private settings, authManager and repository fields of a
 * BaseActivity from outside it.
 */
package com.calrizo.calrizo.base;

import com.calrizo.calrizo.data.settings.AppSettings;
import com.calrizo.calrizo.auth.session.AuthSession;
import com.calrizo.calrizo.userprofile.ProfileApi;

public final class BaseActivityInjector {

    public static void injectSettings(BaseActivity activity, AppSettings settings) {
        activity.settings = settings;
    }

    public static void injectAuthManager(BaseActivity activity, AuthSession manager) {
        activity.authManager = manager;
    }

    public static void injectRepository(BaseActivity activity, ProfileApi repository) {
        activity.repository = repository;
    }
}

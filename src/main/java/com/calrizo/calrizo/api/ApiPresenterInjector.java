/*
 * Fills the protected collaborator fields of a BaseApiPresenter from outside, with one static
 * setter for each of its five fields, so a presenter can be built first and wired afterwards. Each
 * setter stores its argument as is, null included, and a later call replaces the earlier value.
 * setPreferences must run before the presenter reads the session token or user id.
 */
package com.calrizo.calrizo.api;

import com.calrizo.calrizo.auth.session.AuthSession;
import com.calrizo.calrizo.group.EduSearchApi;
import com.calrizo.calrizo.group.CalriZoApi;
import com.calrizo.calrizo.group.TokenApi;
import com.calrizo.calrizo.group.service.NetworkStateChecker;

public final class ApiPresenterInjector {

    public static void setSession(BaseApiPresenter instance, CalriZoApi session) {
        instance.session = session;
    }

    public static void setPreferences(BaseApiPresenter instance, AuthSession preferences) {
        instance.preferences = preferences;
    }

    public static void setUserStore(BaseApiPresenter instance, EduSearchApi userStore) {
        instance.userStore = userStore;
    }

    public static void setCache(BaseApiPresenter instance, TokenApi cache) {
        instance.cache = cache;
    }

    public static void setConnectivityChecker(BaseApiPresenter instance, NetworkStateChecker connectivityChecker) {
        instance.connectivityChecker = connectivityChecker;
    }
}

/*
 * Builds ProfileApiImpl objects for dependency injection. It holds five providers, and on each get
 * it constructs a new ProfileApiImpl and passes one object from each provider to a matching
 * ApiPresenterInjector setter. The field names differ from the types they hold, so get is where to
 * see which dependency fills which role.
 */
package com.calrizo.calrizo.profile.api;

import com.calrizo.calrizo.group.EduSearchApi;
import com.calrizo.calrizo.group.CalriZoApi;
import com.calrizo.calrizo.group.TokenApi;
import com.calrizo.calrizo.group.service.NetworkStateChecker;
import com.calrizo.calrizo.auth.session.AuthSession;

import javax.inject.Provider;

public final class ProfileApiProvider implements Provider<ProfileApiImpl> {
    private final Provider<NetworkStateChecker> repositoryProvider;
    private final Provider<CalriZoApi> apiProvider;
    private final Provider<EduSearchApi> cleanerProvider;
    private final Provider<TokenApi> loaderProvider;
    private final Provider<AuthSession> sessionProvider;

    public ProfileApiProvider(Provider<NetworkStateChecker> repositoryProvider,
                              Provider<CalriZoApi> apiProvider,
                              Provider<EduSearchApi> cleanerProvider,
                              Provider<TokenApi> loaderProvider,
                              Provider<AuthSession> sessionProvider) {
        this.repositoryProvider = repositoryProvider;
        this.apiProvider = apiProvider;
        this.cleanerProvider = cleanerProvider;
        this.loaderProvider = loaderProvider;
        this.sessionProvider = sessionProvider;
    }

    public static ProfileApiProvider create(
            Provider<NetworkStateChecker> repositoryProvider,
            Provider<CalriZoApi> apiProvider,
            Provider<EduSearchApi> cleanerProvider,
            Provider<TokenApi> loaderProvider,
            Provider<AuthSession> sessionProvider) {
        return new ProfileApiProvider(repositoryProvider, apiProvider, cleanerProvider, loaderProvider, sessionProvider);
    }

    public static ProfileApiImpl createImpl() {
        return new ProfileApiImpl();
    }

    @Override
    public ProfileApiImpl get() {
        // A new instance is built on every call, and each provider's get is invoked every time, so
        // nothing is shared unless those providers share it.
        ProfileApiImpl instance = createImpl();
        // Mapping as written: NetworkStateChecker goes to the connectivity checker, CalriZoApi to
        // the session, EduSearchApi to the user store, TokenApi to the cache and AuthSession to
        // the preferences.
        com.calrizo.calrizo.api.ApiPresenterInjector.setConnectivityChecker(instance, repositoryProvider.get());
        com.calrizo.calrizo.api.ApiPresenterInjector.setSession(instance, apiProvider.get());
        com.calrizo.calrizo.api.ApiPresenterInjector.setUserStore(instance, cleanerProvider.get());
        com.calrizo.calrizo.api.ApiPresenterInjector.setCache(instance, loaderProvider.get());
        com.calrizo.calrizo.api.ApiPresenterInjector.setPreferences(instance, sessionProvider.get());
        return instance;
    }

}

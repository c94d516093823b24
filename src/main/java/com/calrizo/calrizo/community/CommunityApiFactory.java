/*
 * Dagger-style factory that assembles a CommunityApiImpl by field injection rather than through
 * constructor arguments. get() builds the object with the no-argument constructor, then pushes
 * five dependencies into it through ApiPresenterInjector, each drawn from its own provider. Only
 * when all five are set does it return the instance. CommunityApiImpl's methods read
 * connectivityChecker and userStore, so an instance is usable only after this injection has run.
 */
package com.calrizo.calrizo.community;

import com.calrizo.calrizo.api.ApiPresenterInjector;
import com.calrizo.calrizo.auth.session.AuthSession;
import com.calrizo.calrizo.group.EduSearchApi;
import com.calrizo.calrizo.group.CalriZoApi;
import com.calrizo.calrizo.group.TokenApi;
import com.calrizo.calrizo.group.service.NetworkStateChecker;

public final class CommunityApiFactory implements dagger.internal.Factory<CommunityApiImpl> {

    private final javax.inject.Provider<NetworkStateChecker> connectivityCheckerProvider;
    private final javax.inject.Provider<CalriZoApi> calriZoApiProvider;
    private final javax.inject.Provider<EduSearchApi> eduSearchApiProvider;
    private final javax.inject.Provider<TokenApi> tokenApiProvider;
    private final javax.inject.Provider<AuthSession> authSessionProvider;

    public CommunityApiFactory(
            final javax.inject.Provider<NetworkStateChecker> connectivityCheckerProvider,
            final javax.inject.Provider<CalriZoApi> calriZoApiProvider,
            final javax.inject.Provider<EduSearchApi> eduSearchApiProvider,
            final javax.inject.Provider<TokenApi> tokenApiProvider,
            final javax.inject.Provider<AuthSession> authSessionProvider) {
        this.connectivityCheckerProvider = connectivityCheckerProvider;
        this.calriZoApiProvider = calriZoApiProvider;
        this.eduSearchApiProvider = eduSearchApiProvider;
        this.tokenApiProvider = tokenApiProvider;
        this.authSessionProvider = authSessionProvider;
    }

    /**
     * Each call asks every provider afresh, so whether instances share dependencies depends on how
     * those providers are scoped.
     */
    @Override
    public CommunityApiImpl get() {
        final CommunityApiImpl instance = newInstance();
        ApiPresenterInjector.setConnectivityChecker(instance, connectivityCheckerProvider.get());
        // Setter names and provider types do not pair by name: setSession receives the CalriZoApi
        // and setUserStore receives the EduSearchApi. The pairing written here is what decides
        // where each dependency goes.
        ApiPresenterInjector.setSession(instance, calriZoApiProvider.get());
        ApiPresenterInjector.setUserStore(instance, eduSearchApiProvider.get());
        ApiPresenterInjector.setCache(instance, tokenApiProvider.get());
        ApiPresenterInjector.setPreferences(instance, authSessionProvider.get());
        return instance;
    }

    /**
     * Static counterpart of the constructor; it only stores the providers and calls none of them.
     */
    public static CommunityApiFactory create(
            final javax.inject.Provider<NetworkStateChecker> connectivityCheckerProvider,
            final javax.inject.Provider<CalriZoApi> calriZoApiProvider,
            final javax.inject.Provider<EduSearchApi> eduSearchApiProvider,
            final javax.inject.Provider<TokenApi> tokenApiProvider,
            final javax.inject.Provider<AuthSession> authSessionProvider) {
        return new CommunityApiFactory(connectivityCheckerProvider, calriZoApiProvider,
                eduSearchApiProvider, tokenApiProvider, authSessionProvider);
    }

    /**
     * Returns a bare instance with nothing injected. Callers using it directly must inject the
     * fields themselves, as get() does.
     */
    public static CommunityApiImpl newInstance() {
        return new CommunityApiImpl();
    }

}

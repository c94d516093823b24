/*
 * Builds GroupRepositoryImpl objects. Each get() takes one value from each of nine providers and
 * constructs the repository with the four local-store dependencies. It then sets five inherited
 * members through ApiPresenterInjector. Construction must come first because the setters act on
 * the new instance. Nothing is cached, so every get() yields a new repository.
 * newGroupRepositoryImpl is public while the repository's constructor is package-private, so it is
 * the route for code outside this package.
 */
package com.calrizo.calrizo.group.repository;

import com.calrizo.calrizo.group.EduSearchApi;
import com.calrizo.calrizo.group.CalriZoApi;
import com.calrizo.calrizo.group.TokenApi;
import com.calrizo.calrizo.api.ApiPresenterInjector;
import com.calrizo.calrizo.data.groupcleanup.GroupIdDeleter;
import com.calrizo.calrizo.data.groupcleanup.GroupSaver;
import com.calrizo.calrizo.data.groupcleanup.GroupUserIdDeleter;
import com.calrizo.calrizo.data.groupcleanup.GroupUserSaver;
import com.calrizo.calrizo.group.service.NetworkStateChecker;
import com.calrizo.calrizo.auth.session.AuthSession;

import javax.inject.Provider;

public final class GroupRepositoryImplFactory implements Provider<GroupRepositoryImpl> {
    /**
     * The four providers starting here supply the constructor arguments, in the order
     * newGroupRepositoryImpl takes them.
     */
    private final Provider<GroupSaver> dbDaoProvider;

    private final Provider<GroupIdDeleter> groupMemberDaoProvider;

    private final Provider<GroupUserIdDeleter> groupUserApiProvider;

    private final Provider<GroupUserSaver> groupUserDbDaoProvider;

    /**
     * This provider and the four after it supply values set through ApiPresenterInjector after
     * construction, not constructor arguments.
     */
    private final Provider<NetworkStateChecker> cacheProvider;

    private final Provider<CalriZoApi> syncManagerProvider;

    private final Provider<EduSearchApi> apiServiceProvider;

    private final Provider<TokenApi> eventBusProvider;

    private final Provider<AuthSession> preferencesProvider;

    public GroupRepositoryImplFactory(
            Provider<GroupSaver> dbDaoProvider,
            Provider<GroupIdDeleter> groupMemberDaoProvider,
            Provider<GroupUserIdDeleter> groupUserApiProvider,
            Provider<GroupUserSaver> groupUserDbDaoProvider,
            Provider<NetworkStateChecker> cacheProvider,
            Provider<CalriZoApi> syncManagerProvider,
            Provider<EduSearchApi> apiServiceProvider,
            Provider<TokenApi> eventBusProvider,
            Provider<AuthSession> preferencesProvider) {
        this.dbDaoProvider = dbDaoProvider;
        this.groupMemberDaoProvider = groupMemberDaoProvider;
        this.groupUserApiProvider = groupUserApiProvider;
        this.groupUserDbDaoProvider = groupUserDbDaoProvider;
        this.cacheProvider = cacheProvider;
        this.syncManagerProvider = syncManagerProvider;
        this.apiServiceProvider = apiServiceProvider;
        this.eventBusProvider = eventBusProvider;
        this.preferencesProvider = preferencesProvider;
    }

    @Override
    public GroupRepositoryImpl get() {
        // Each dependency provider is asked once per get(), so the repository gets whatever those
        // providers return at that moment.
        GroupRepositoryImpl instance =
                newGroupRepositoryImpl(
                        dbDaoProvider.get(),
                        groupMemberDaoProvider.get(),
                        groupUserApiProvider.get(),
                        groupUserDbDaoProvider.get());
        // The pairings are NetworkStateChecker to setConnectivityChecker, CalriZoApi to
        // setSession, EduSearchApi to setUserStore, TokenApi to setCache, and AuthSession to
        // setPreferences.
        ApiPresenterInjector.setConnectivityChecker(instance, cacheProvider.get());
        ApiPresenterInjector.setSession(instance, syncManagerProvider.get());
        ApiPresenterInjector.setUserStore(instance, apiServiceProvider.get());
        ApiPresenterInjector.setCache(instance, eventBusProvider.get());
        ApiPresenterInjector.setPreferences(instance, preferencesProvider.get());
        return instance;
    }

    public static GroupRepositoryImplFactory create(
            Provider<GroupSaver> dbDaoProvider,
            Provider<GroupIdDeleter> groupMemberDaoProvider,
            Provider<GroupUserIdDeleter> groupUserApiProvider,
            Provider<GroupUserSaver> groupUserDbDaoProvider,
            Provider<NetworkStateChecker> cacheProvider,
            Provider<CalriZoApi> syncManagerProvider,
            Provider<EduSearchApi> apiServiceProvider,
            Provider<TokenApi> eventBusProvider,
            Provider<AuthSession> preferencesProvider) {
        // Equivalent to calling the public constructor with the same nine providers.
        return new com.calrizo.calrizo.group.repository.GroupRepositoryImplFactory(
                dbDaoProvider,
                groupMemberDaoProvider,
                groupUserApiProvider,
                groupUserDbDaoProvider,
                cacheProvider,
                syncManagerProvider,
                apiServiceProvider,
                eventBusProvider,
                preferencesProvider);
    }

    public static GroupRepositoryImpl newGroupRepositoryImpl(
            GroupSaver dbDao,
            GroupIdDeleter groupMemberDao,
            GroupUserIdDeleter groupUserApi,
            GroupUserSaver groupUserDbDao) {
        return new GroupRepositoryImpl(dbDao, groupMemberDao, groupUserApi, groupUserDbDao);
    }
}

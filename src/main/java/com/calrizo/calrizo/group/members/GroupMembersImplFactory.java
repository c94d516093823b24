/*
 * Dagger factory for GroupMembersImpl. It holds one provider for each of the four dependencies,
 * and on every get() it resolves them in constructor order. It then builds a new instance through
 * provideGroupMembers. The static create only stores the providers, so nothing is resolved when
 * the factory is made.
 */
package com.calrizo.calrizo.group.members;

import com.calrizo.calrizo.data.settings.AppSettings;
import com.calrizo.calrizo.auth.session.AuthSession;
import com.calrizo.calrizo.group.repository.GroupsApi;
import com.calrizo.calrizo.data.groupcleanup.GroupUsersCleaner;

import dagger.internal.Factory;
import javax.inject.Provider;

public final class GroupMembersImplFactory
implements Factory<GroupMembersImpl> {
    /**
     * Each provider is resolved on every get(), not when the factory is constructed.
     */
    private final Provider<GroupsApi> groupApi;

    private final Provider<GroupUsersCleaner> usersCleaner;

    private final Provider<AuthSession> userSession;

    private final Provider<AppSettings> settings;

    public GroupMembersImplFactory(Provider<GroupsApi> groupApi,
                                   Provider<GroupUsersCleaner> usersCleaner,
                                   Provider<AuthSession> userSession,
                                   Provider<AppSettings> settings) {
        this.groupApi = groupApi;
        this.usersCleaner = usersCleaner;
        this.userSession = userSession;
        this.settings = settings;
    }

    @Override
    public GroupMembersImpl get() {
        // Always builds a new GroupMembersImpl; sharing one instance is left to whatever wraps
        // this factory.
        return provideGroupMembers(groupApi.get(), usersCleaner.get(),
                userSession.get(), settings.get());
    }


    public static GroupMembersImplFactory create(Provider<GroupsApi> groupApi,
                                                 Provider<GroupUsersCleaner> usersCleaner,
                                                 Provider<AuthSession> userSession,
                                                 Provider<AppSettings> settings) {
        return new GroupMembersImplFactory(groupApi, usersCleaner, userSession, settings);
    }


    /**
     * Public route to the package-private constructor.
     */
    public static GroupMembersImpl provideGroupMembers(GroupsApi groupApi,
                                                       GroupUsersCleaner usersCleaner,
                                                       AuthSession userSession,
                                                       AppSettings settings) {
        return new GroupMembersImpl(
                groupApi,
                usersCleaner,
                userSession,
                settings
        );
    }
}

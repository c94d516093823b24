package com.calrizo.calrizo.group.members;

import com.calrizo.calrizo.data.settings.AppSettings;
import com.calrizo.calrizo.auth.session.AuthSession;
import com.calrizo.calrizo.group.repository.GroupsApi;
import com.calrizo.calrizo.data.groupcleanup.GroupUsersCleaner;

import f.a.a;

/**
 * Builds a new GroupMembersImpl on every get(), so each instance carries its own subjects and
 * paging state.
 */
public final class GroupMembersImplFactory
implements a<GroupMembersImpl> {
    private final a<GroupsApi> groupApi;

    private final a<GroupUsersCleaner> preferences;

    private final a<AuthSession> userSession;

    private final a<AppSettings> settings;

    public GroupMembersImplFactory(a<GroupsApi> groupApi,
                                   a<GroupUsersCleaner> preferences,
                                   a<AuthSession> userSession,
                                   a<AppSettings> settings) {
        this.groupApi = groupApi;
        this.preferences = preferences;
        this.userSession = userSession;
        this.settings = settings;
    }

    @Override
    public GroupMembersImpl get() {
        // The four held objects are read with get() at this point, in constructor order.
        return provideGroupMembers(groupApi.get(), preferences.get(),
                userSession.get(), settings.get());
    }


    public static GroupMembersImplFactory create(a<GroupsApi> groupApi,
                                                 a<GroupUsersCleaner> preferences,
                                                 a<AuthSession> userSession,
                                                 a<AppSettings> settings) {
        return new GroupMembersImplFactory(groupApi, preferences, userSession, settings);
    }


    /**
     * Public route to the package-private constructor. The cleaner arrives in the parameter named
     * preferences.
     */
    public static GroupMembersImpl provideGroupMembers(GroupsApi groupApi,
                                                       GroupUsersCleaner preferences,
                                                       AuthSession userSession,
                                                       AppSettings settings) {
        return new GroupMembersImpl(
                groupApi,
                preferences,
                userSession,
                settings
        );
    }
}

/*
 * Supplies the GroupUserIdDeleter that GroupRepositoryImpl uses to remove local member records.
 * Each get() takes a RealmGroupUserIdDeleter from the wrapped provider, runs it through
 * GroupRepositoryModule.bindGroupUserApi and a not-null check, and returns that same object. No
 * instance is held here, so sharing depends only on the wrapped provider.
 */
package com.calrizo.calrizo.group.repository;

import com.calrizo.calrizo.data.groupcleanup.GroupUserIdDeleter;
import com.calrizo.calrizo.data.groupcleanup.RealmGroupUserIdDeleter;

import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class GroupUserApiProvider implements Provider<GroupUserIdDeleter> {
    private final GroupRepositoryModule module;

    private final Provider<RealmGroupUserIdDeleter> provider;

    public GroupUserApiProvider(
            GroupRepositoryModule module, Provider<RealmGroupUserIdDeleter> provider) {
        this.module = module;
        this.provider = provider;
    }

    @Override
    public GroupUserIdDeleter get() {
        // A null from the inner provider fails in checkNotNullFromProvides with a
        // NullPointerException.
        return bindGroupUserApi(module, provider.get());
    }

    public static GroupUserApiProvider create(
            GroupRepositoryModule module, Provider<RealmGroupUserIdDeleter> provider) {
        return new com.calrizo.calrizo.group.repository.GroupUserApiProvider(module, provider);
    }

    public static GroupUserIdDeleter bindGroupUserApi(
            GroupRepositoryModule module, RealmGroupUserIdDeleter userApi) {
        // The module call and Preconditions.checkNotNullFromProvides run only for their effect, and the same deleter object is
        // returned.
        module.bindGroupUserApi(userApi);
        Preconditions.checkNotNullFromProvides(userApi);
        return userApi;
    }
}

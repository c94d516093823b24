/*
 * Supplies the GroupsApi view of the repository. Each get() pulls a GroupRepositoryImpl from the
 * wrapped provider, passes it through GroupRepositoryModule.bindGroupRepository and a not-null
 * check, and returns that same instance. Nothing is kept here, so whether callers share one
 * repository depends only on the wrapped provider.
 */
package com.calrizo.calrizo.group.repository;

import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class GroupRepositoryProvider implements Provider<GroupsApi> {
    private final GroupRepositoryModule module;

    private final Provider<GroupRepositoryImpl> provider;

    public GroupRepositoryProvider(
            GroupRepositoryModule module, Provider<GroupRepositoryImpl> provider) {
        this.module = module;
        this.provider = provider;
    }

    @Override
    public GroupsApi get() {
        // A null from the inner provider fails in checkNotNullFromProvides with a
        // NullPointerException.
        return bindGroupRepository(module, provider.get());
    }

    public static GroupRepositoryProvider create(
            GroupRepositoryModule module, Provider<GroupRepositoryImpl> provider) {
        return new com.calrizo.calrizo.group.repository.GroupRepositoryProvider(module, provider);
    }

    public static GroupsApi bindGroupRepository(
            GroupRepositoryModule module, GroupRepositoryImpl repository) {
        // The module method's return value is discarded, and the repository itself is returned
        // after the Preconditions.checkNotNullFromProvides call.
        module.bindGroupRepository(repository);
        Preconditions.checkNotNullFromProvides(repository);
        return repository;
    }
}

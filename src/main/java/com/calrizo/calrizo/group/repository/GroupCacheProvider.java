/*
 * Supplies a GroupUsersCleaner by taking a RealmGroupUsersCleaner from the wrapped provider on
 * every get() and passing it to bindGroupCache, which runs it through GroupRepositoryModule and a
 * not-null check before returning that same object. Nothing is cached here, so whether callers
 * share one cleaner depends only on the wrapped provider.
 */
package com.calrizo.calrizo.group.repository;

import com.calrizo.calrizo.data.groupcleanup.GroupUsersCleaner;
import com.calrizo.calrizo.data.groupcleanup.RealmGroupUsersCleaner;

import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class GroupCacheProvider implements Provider<GroupUsersCleaner> {
    private final GroupRepositoryModule module;

    private final Provider<RealmGroupUsersCleaner> provider;

    public GroupCacheProvider(
            GroupRepositoryModule module, Provider<RealmGroupUsersCleaner> provider) {
        this.module = module;
        this.provider = provider;
    }

    @Override
    public GroupUsersCleaner get() {
        return bindGroupCache(module, provider.get());
    }

    public static GroupCacheProvider create(
            GroupRepositoryModule module, Provider<RealmGroupUsersCleaner> provider) {
        // Static shorthand for the public constructor; it keeps no shared state and returns a new
        // provider on each call.
        return new com.calrizo.calrizo.group.repository.GroupCacheProvider(module, provider);
    }

    public static GroupUsersCleaner bindGroupCache(
            GroupRepositoryModule module, RealmGroupUsersCleaner cache) {
        // The module call and Preconditions.checkNotNullFromProvides run only for their effect, and the same cache object is
        // returned.
        module.bindGroupCache(cache);
        Preconditions.checkNotNullFromProvides(cache);
        return cache;
    }
}

/*
 * Dagger factory that hands out the Realm-backed group id deleter as a GroupIdDeleter. Each call
 * to get() asks the Provider for a RealmGroupIdDeleter and sends it through provideGroupsApi. That
 * method calls the module's bindGroupApi, discards its return value, requires the instance to be
 * non-null, and returns it.
 */
package com.calrizo.calrizo.group.repository;

import com.calrizo.calrizo.data.groupcleanup.GroupIdDeleter;
import com.calrizo.calrizo.data.groupcleanup.RealmGroupIdDeleter;

import dagger.internal.Preconditions;

import dagger.internal.Factory;
import javax.inject.Provider;

public final class GroupsApiProvider implements Factory {
  private final GroupRepositoryModule repository;

  private final Provider<RealmGroupIdDeleter> provider;

  public GroupsApiProvider(
      GroupRepositoryModule repository, Provider<RealmGroupIdDeleter> provider) {
    this.repository = repository;
    this.provider = provider;
  }

  @Override
  public GroupIdDeleter get() {
    // Whether callers share one instance depends on the Provider's scope, because this class adds
    // no caching of its own.
    return provideGroupsApi(repository, provider.get());
  }

  public static GroupsApiProvider create(
      GroupRepositoryModule repository, Provider<RealmGroupIdDeleter> provider) {
    return new GroupsApiProvider(repository, provider);
  }

  public static GroupIdDeleter provideGroupsApi(
      GroupRepositoryModule instance, RealmGroupIdDeleter repository) {
    instance.bindGroupApi(repository);
    Preconditions.checkNotNullFromProvides(repository);
    return repository;
  }
}

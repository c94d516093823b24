/*
 * Dagger factory that hands out the Realm-backed group user saver as a GroupUserSaver. Each call
 * to get() takes a fresh RealmGroupUserSaver from the Provider and passes it through
 * provideGroupsHelper. That method calls the module's bindGroupUserDbDao, ignores its result, and
 * returns the same instance.
 */
package com.calrizo.calrizo.group.repository;

import com.calrizo.calrizo.data.groupcleanup.GroupUserSaver;
import com.calrizo.calrizo.data.groupcleanup.RealmGroupUserSaver;

import dagger.internal.Preconditions;

import dagger.internal.Factory;
import javax.inject.Provider;

public final class GroupsHelperProvider implements Factory {
  private final GroupRepositoryModule repository;

  private final Provider<RealmGroupUserSaver> provider;

  public GroupsHelperProvider(
      GroupRepositoryModule repository, Provider<RealmGroupUserSaver> provider) {
    this.repository = repository;
    this.provider = provider;
  }

  @Override
  public GroupUserSaver get() {
    // This class adds no caching, so whether instances are shared is decided by the Provider.
    return provideGroupsHelper(repository, provider.get());
  }

  public static GroupsHelperProvider create(
      GroupRepositoryModule repository, Provider<RealmGroupUserSaver> provider) {
    return new GroupsHelperProvider(repository, provider);
  }

  public static GroupUserSaver provideGroupsHelper(
      GroupRepositoryModule instance, RealmGroupUserSaver realmMediaSaver) {
    instance.bindGroupUserDbDao(realmMediaSaver);
    // Throws NullPointerException if the Provider returned null, so a null saver never reaches the
    // caller.
    Preconditions.checkNotNullFromProvides(realmMediaSaver);
    return realmMediaSaver;
  }
}

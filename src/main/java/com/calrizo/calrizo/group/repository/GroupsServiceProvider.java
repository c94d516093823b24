/*
 * Dagger factory that hands out the Realm-backed group saver as a GroupSaver. Each call to get()
 * takes a RealmGroupSaver from the Provider and passes it through provideGroupsService. That
 * method calls the module's bindGroupDbDao, discards its result, and returns the same instance.
 */
package com.calrizo.calrizo.group.repository;

import com.calrizo.calrizo.data.groupcleanup.GroupSaver;
import com.calrizo.calrizo.data.groupcleanup.RealmGroupSaver;

import dagger.internal.Preconditions;

import dagger.internal.Factory;
import javax.inject.Provider;

public final class GroupsServiceProvider implements Factory {
  private final GroupRepositoryModule repository;

  private final Provider<RealmGroupSaver> provider;

  public GroupsServiceProvider(
      GroupRepositoryModule repository, Provider<RealmGroupSaver> provider) {
    this.repository = repository;
    this.provider = provider;
  }

  @Override
  public GroupSaver get() {
    return provideGroupsService(repository, provider.get());
  }

  public static GroupsServiceProvider create(
      GroupRepositoryModule repository, Provider<RealmGroupSaver> provider) {
    return new GroupsServiceProvider(repository, provider);
  }

  public static GroupSaver provideGroupsService(
      GroupRepositoryModule instance, RealmGroupSaver saver) {
    instance.bindGroupDbDao(saver);
    // Throws NullPointerException if the Provider supplied null, rather than returning a null
    // saver.
    Preconditions.checkNotNullFromProvides(saver);
    return saver;
  }
}

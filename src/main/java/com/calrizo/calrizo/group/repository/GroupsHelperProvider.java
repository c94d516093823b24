package com.calrizo.calrizo.group.repository;

import com.calrizo.calrizo.data.groupcleanup.GroupUserSaver;
import com.calrizo.calrizo.data.groupcleanup.RealmGroupUserSaver;

import e.a.d_2;

import f.a.a;

public final class GroupsHelperProvider implements a {
  private final GroupRepositoryModule repository;

  private final a<RealmGroupUserSaver> provider;

  public GroupsHelperProvider(
      GroupRepositoryModule repository, a<RealmGroupUserSaver> provider) {
    this.repository = repository;
    this.provider = provider;
  }

  @Override
  public GroupUserSaver get() {
    // Delegates to the wrapped provider on every get; this class stores no saver itself.
    return provideGroupsHelper(repository, provider.get());
  }

  public static GroupsHelperProvider create(
      GroupRepositoryModule repository, a<RealmGroupUserSaver> provider) {
    return new GroupsHelperProvider(repository, provider);
  }

  /**
   * Returns the same saver it receives, exposed as GroupUserSaver, after the module binding call.
   */
  public static GroupUserSaver provideGroupsHelper(
      GroupRepositoryModule instance, RealmGroupUserSaver realmMediaSaver) {
    instance.bindGroupUserDbDao(realmMediaSaver);
    d_2.d(realmMediaSaver);
    return realmMediaSaver;
  }
}

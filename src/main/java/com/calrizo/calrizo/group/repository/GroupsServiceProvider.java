package com.calrizo.calrizo.group.repository;

import com.calrizo.calrizo.data.groupcleanup.GroupSaver;
import com.calrizo.calrizo.data.groupcleanup.RealmGroupSaver;

import e.a.d_2;

import f.a.a;

public final class GroupsServiceProvider implements a {
  private final GroupRepositoryModule repository;

  private final a<RealmGroupSaver> provider;

  public GroupsServiceProvider(
      GroupRepositoryModule repository, a<RealmGroupSaver> provider) {
    this.repository = repository;
    this.provider = provider;
  }

  @Override
  public GroupSaver get() {
    // A new lookup on the wrapped provider happens on every get; nothing is held here.
    return provideGroupsService(repository, provider.get());
  }

  public static GroupsServiceProvider create(
      GroupRepositoryModule repository, a<RealmGroupSaver> provider) {
    return new GroupsServiceProvider(repository, provider);
  }

  /**
   * Returns the passed saver itself, exposed as GroupSaver, after the module binding call.
   */
  public static GroupSaver provideGroupsService(
      GroupRepositoryModule instance, RealmGroupSaver saver) {
    instance.bindGroupDbDao(saver);
    d_2.d(saver);
    return saver;
  }
}

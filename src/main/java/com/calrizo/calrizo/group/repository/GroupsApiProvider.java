package com.calrizo.calrizo.group.repository;

import com.calrizo.calrizo.data.groupcleanup.GroupIdDeleter;
import com.calrizo.calrizo.data.groupcleanup.RealmGroupIdDeleter;

import e.a.d_2;

import f.a.a;

public final class GroupsApiProvider implements a {
  private final GroupRepositoryModule repository;

  private final a<RealmGroupIdDeleter> provider;

  public GroupsApiProvider(
      GroupRepositoryModule repository, a<RealmGroupIdDeleter> provider) {
    this.repository = repository;
    this.provider = provider;
  }

  @Override
  public GroupIdDeleter get() {
    // Asks the wrapped provider for a deleter on each call; no instance is kept here.
    return provideGroupsApi(repository, provider.get());
  }

  public static GroupsApiProvider create(
      GroupRepositoryModule repository, a<RealmGroupIdDeleter> provider) {
    return new GroupsApiProvider(repository, provider);
  }

  /**
   * Returns the given deleter itself, exposed as GroupIdDeleter.
   */
  public static GroupIdDeleter provideGroupsApi(
      GroupRepositoryModule instance, RealmGroupIdDeleter repository) {
    instance.bindGroupApi(repository);
    d_2.d(repository);
    return repository;
  }
}

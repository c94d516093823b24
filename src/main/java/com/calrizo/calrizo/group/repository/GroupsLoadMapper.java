/*
 * RxJava map step that casts each value to GroupsModelResponse, lets the repository run
 * cacheGroupInfoSync on it, and returns the same response. Any other type fails the cast.
 */
package com.calrizo.calrizo.group.repository;

import com.calrizo.calrizo.network.models.groups.GroupsModelResponse;

import io.reactivex.functions.Function;

public final class GroupsLoadMapper implements Function<Object, GroupsModelResponse> {
  public final GroupRepositoryImpl repository;

  public GroupsLoadMapper(GroupRepositoryImpl repository) {
    this.repository = repository;
  }

  @Override
  public final GroupsModelResponse apply(Object value) {
    GroupsModelResponse response = (GroupsModelResponse) value;
    repository.cacheGroupInfoSync(response);
    return response;
  }
}

/*
 * RxJava map step that casts each value to GroupsModelResponse, lets the repository run
 * cacheGroupResponseSync on it, and returns the same response. Any other type fails the cast.
 */
package com.calrizo.calrizo.group.repository;

import com.calrizo.calrizo.network.models.groups.GroupsModelResponse;

import io.reactivex.functions.Function;

public final class GroupsResponseMapper implements Function<Object, GroupsModelResponse> {
  public final GroupRepositoryImpl repository;

  public GroupsResponseMapper(GroupRepositoryImpl repository) {
    this.repository = repository;
  }

  @Override
  public final GroupsModelResponse apply(Object value) {
    GroupsModelResponse response = (GroupsModelResponse) value;
    repository.cacheGroupResponseSync(response);
    return response;
  }
}

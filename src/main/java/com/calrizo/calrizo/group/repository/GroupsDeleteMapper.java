/*
 * RxJava map step that casts each value to GroupsModelResponse, has the repository run
 * cacheGroupIfExistsSync on it, and passes the same response on. A value of any other type fails
 * the cast.
 */
package com.calrizo.calrizo.group.repository;

import com.calrizo.calrizo.network.models.groups.GroupsModelResponse;

import io.reactivex.functions.Function;

public final class GroupsDeleteMapper implements Function<Object, GroupsModelResponse> {
  public final GroupRepositoryImpl repository;

  public GroupsDeleteMapper(GroupRepositoryImpl repository) {
    this.repository = repository;
  }

  @Override
  public final GroupsModelResponse apply(Object value) {
    GroupsModelResponse response = (GroupsModelResponse) value;
    repository.cacheGroupIfExistsSync(response);
    return response;
  }
}

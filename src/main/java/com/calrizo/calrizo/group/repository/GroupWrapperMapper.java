/*
 * Serves as an RxJava map step that caches each GroupModelWrapper through the repository before
 * passing the same object downstream unchanged. A value of another type fails the cast and the
 * stream.
 */
package com.calrizo.calrizo.group.repository;

import com.calrizo.calrizo.network.models.groups.GroupModelWrapper;

import io.reactivex.functions.Function;

public final class GroupWrapperMapper implements Function<Object, GroupModelWrapper> {
  public final GroupRepositoryImpl repository;

  public GroupWrapperMapper(GroupRepositoryImpl repository) {
    this.repository = repository;
  }

  @Override
  public final GroupModelWrapper apply(Object value) {
    GroupModelWrapper wrapper = (GroupModelWrapper) value;
    repository.cacheGroupWrapperSync(wrapper);
    return wrapper;
  }
}

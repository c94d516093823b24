/*
 * Serves as an RxJava map step. It casts each value to GroupUserPagingWrapper, has the repository
 * cache it synchronously, then passes the same object on.
 */
package com.calrizo.calrizo.group.repository;

import com.calrizo.calrizo.network.models.groups.GroupUserPagingWrapper;

import io.reactivex.functions.Function;

public final class GroupUsersPagingMapper implements Function {
  public final GroupRepositoryImpl repository;

  public GroupUsersPagingMapper(GroupRepositoryImpl repository) {
    this.repository = repository;
  }

  @Override
  public final Object apply(Object value) {
    // A value of any other type throws ClassCastException, which fails the stream.
    GroupUserPagingWrapper wrapper = (GroupUserPagingWrapper) value;
    repository.cacheGroupUsersSync(wrapper);
    return wrapper;
  }
}

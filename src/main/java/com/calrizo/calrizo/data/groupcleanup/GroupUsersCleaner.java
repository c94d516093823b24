/*
 * Command type taking a GroupUsersPage as input and returning Void when run.
 */
package com.calrizo.calrizo.data.groupcleanup;

import com.calrizo.calrizo.group.repository.GroupUsersPage;
import com.calrizo.calrizo.domain.usecases.DbCommand;

public interface GroupUsersCleaner extends DbCommand<GroupUsersPage, Void> {
}

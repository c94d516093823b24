/*
 * Command type taking a GroupUserDb to store, with Void as its result.
 */
package com.calrizo.calrizo.data.groupcleanup;

import com.calrizo.calrizo.domain.usecases.DbCommand;
import com.calrizo.calrizo.data.realmmodels.groupmodels.GroupUserDb;

public interface GroupUserSaver extends DbCommand<GroupUserDb, Void> {
}

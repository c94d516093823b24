/*
 * Command type taking a GroupDb to store, with Void as its result.
 */
package com.calrizo.calrizo.data.groupcleanup;

import com.calrizo.calrizo.domain.usecases.DbCommand;
import com.calrizo.calrizo.data.realmmodels.groupmodels.GroupDb;

public interface GroupSaver extends DbCommand<GroupDb, Void> {
}

/*
 * A database command that takes one gradebook model and produces no result value.
 */
package com.calrizo.calrizo.gradebook.repository.db;

import com.calrizo.calrizo.domain.usecases.DbCommand;
import com.calrizo.calrizo.data.realmmodels.gradebookmodels.GradeBookModelDb;

public interface GradeBookDbWriter extends DbCommand<GradeBookModelDb, Void> {
}

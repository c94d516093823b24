/*
 * Command type that takes a gradebook record and returns a gradebook record, used here for saving.
 */
package com.calrizo.calrizo.gradebook.mapper;

import com.calrizo.calrizo.data.realmmodels.gradebookmodels.GradeBookModelDb;
import com.calrizo.calrizo.domain.usecases.DbCommand;

public interface GradeBookDbMapper extends DbCommand<GradeBookModelDb, GradeBookModelDb> {
}

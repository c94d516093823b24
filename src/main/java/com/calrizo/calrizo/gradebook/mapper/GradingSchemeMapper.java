/*
 * Command that takes a gradebook id and returns that gradebook's grading scheme response.
 */
package com.calrizo.calrizo.gradebook.mapper;

import com.calrizo.calrizo.domain.usecases.DbCommand;
import com.calrizo.calrizo.network.models.gradebook.GradingSchemeResponse;

public interface GradingSchemeMapper extends DbCommand<Integer, GradingSchemeResponse>{
}

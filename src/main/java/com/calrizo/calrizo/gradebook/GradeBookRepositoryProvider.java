/*
 * Public static factory that builds the grade book repository from its mapper, API and cache, so
 * code outside this package can create it despite the package-private constructor.
 */
package com.calrizo.calrizo.gradebook;

import com.calrizo.calrizo.gradebook.cache.GradeBookCache;
import com.calrizo.calrizo.gradebook.mapper.GradingSchemeMapper;
import com.calrizo.calrizo.gradebook.repository.GradebookApi;

public final class GradeBookRepositoryProvider {

  public static GradeBookRepository newInstance(GradingSchemeMapper gradingSchemeMapper,
      GradebookApi gradebookApi, GradeBookCache gradeBookCache) {
    return new GradeBookRepository(gradingSchemeMapper, gradebookApi, gradeBookCache);
  }
}

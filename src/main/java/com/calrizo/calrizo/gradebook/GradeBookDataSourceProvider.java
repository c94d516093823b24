/*
 * Dagger provision that returns the given repository as the grade book data source after a
 * non-null check.
 */
package com.calrizo.calrizo.gradebook;

import dagger.internal.Preconditions;

public final class GradeBookDataSourceProvider {

  public static GradeBookDataSource proxyBindDataSource(GradeBookBinding module,
      GradeBookRepository repository) {
    module.bindDataSource(repository);
    Preconditions.checkNotNullFromProvides(repository);
    return repository;
  }
}

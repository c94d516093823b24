/*
 * Supplies the gradebook repository for injection. It routes the repository through asRepository,
 * requires it to be non-null, and returns it typed as GradebookApi.
 */
package com.calrizo.calrizo.gradebook.repository;

import dagger.internal.Preconditions;

public final class GradebookRepositoryProvider {
  public static GradebookApi provideRepository(
      GradebookModule instance, GradebookRepositoryImpl repository) {
    instance.asRepository(repository);
    Preconditions.checkNotNullFromProvides(repository);
    return repository;
  }
}

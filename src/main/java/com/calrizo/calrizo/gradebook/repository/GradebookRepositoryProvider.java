package com.calrizo.calrizo.gradebook.repository;

import e.a.d_2;

import f.a.a;

public final class GradebookRepositoryProvider implements a {
  /**
   * Returns the very repository instance it receives, exposed as GradebookApi.
   */
  public static GradebookApi provideRepository(
      GradebookModule instance, GradebookRepositoryImpl repository) {
    instance.asRepository(repository);
    d_2.d(repository);
    return repository;
  }
}

package com.calrizo.calrizo.gradebook;

import e.a.d_2;

import f.a.a;

public final class GradeBookDataSourceProvider implements a {

  /**
   * Returns the repository passed in; the binding's own return value is not used.
   */
  public static GradeBookDataSource proxyBindDataSource(GradeBookBinding module,
      GradeBookRepository repository) {
    module.bindDataSource(repository);
    d_2.d(repository);
    return repository;
  }
}

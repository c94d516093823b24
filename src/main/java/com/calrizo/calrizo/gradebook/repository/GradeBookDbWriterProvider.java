package com.calrizo.calrizo.gradebook.repository;

import com.calrizo.calrizo.gradebook.repository.db.GradeBookDbWriter;
import com.calrizo.calrizo.gradebook.repository.db.GradeBookDbWriterImpl;

import e.a.d_2;

import f.a.a;

public final class GradeBookDbWriterProvider implements a {
  /**
   * Hands back the same writer it was given, exposed through the GradeBookDbWriter interface.
   */
  public static GradeBookDbWriter provideDbWriter(
      GradebookModule instance, GradeBookDbWriterImpl repository) {
    instance.asDbWriter(repository);
    d_2.d(repository);
    return repository;
  }
}

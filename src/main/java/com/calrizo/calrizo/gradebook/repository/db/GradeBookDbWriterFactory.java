package com.calrizo.calrizo.gradebook.repository.db;

import f.a.a;

public final class GradeBookDbWriterFactory implements a {
  /**
   * Returns a fresh writer on each call; the constructor holds no state.
   */
  public static GradeBookDbWriterImpl create() {
    return new GradeBookDbWriterImpl();
  }
}

/*
 * Creates a new writer instance on every call.
 */
package com.calrizo.calrizo.gradebook.repository.db;

public final class GradeBookDbWriterFactory {
  public static GradeBookDbWriterImpl create() {
    return new GradeBookDbWriterImpl();
  }
}

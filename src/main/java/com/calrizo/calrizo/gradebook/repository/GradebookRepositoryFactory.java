package com.calrizo.calrizo.gradebook.repository;

import f.a.a;

public final class GradebookRepositoryFactory implements a {
  /**
   * Each call builds a new repository; no instance is cached here.
   */
  public static GradebookRepositoryImpl create() {
    return new GradebookRepositoryImpl();
  }
}

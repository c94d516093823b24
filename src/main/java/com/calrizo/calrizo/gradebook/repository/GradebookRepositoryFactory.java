/*
 * Builds a new GradebookRepositoryImpl on every call, with no caching.
 */
package com.calrizo.calrizo.gradebook.repository;

public final class GradebookRepositoryFactory {
  public static GradebookRepositoryImpl create() {
    return new GradebookRepositoryImpl();
  }
}

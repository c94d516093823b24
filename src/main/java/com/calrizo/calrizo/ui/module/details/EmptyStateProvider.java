/*
 * Reports whether a screen has no content; NONE always answers false.
 */
package com.calrizo.calrizo.ui.module.details;

public interface EmptyStateProvider {
  boolean isEmpty();

  EmptyStateProvider NONE = () -> false;
}

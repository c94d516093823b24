/*
 * Stores the given course implementation on the module, then returns it as the ScormCourse. The
 * non-null check throws if it is null.
 */
package com.calrizo.calrizo.ui.module.elearning.coursewebview.activity;

import dagger.internal.Preconditions;

public final class CourseFactory {
  public static ScormCourse provide(ScormActivityModule scormActivityModule,
      ScormCourseImpl impl) {
    scormActivityModule.setCourse(impl);
    Preconditions.checkNotNullFromProvides(impl);
    return impl;
  }
}

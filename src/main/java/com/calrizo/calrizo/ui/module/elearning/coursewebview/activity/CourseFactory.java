package com.calrizo.calrizo.ui.module.elearning.coursewebview.activity;

import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class CourseFactory implements Provider {
  public static ScormCourse provide(ScormActivityModule scormActivityModule,
      ScormCourseImpl impl) {
    // The module keeps the same instance that is returned, so both refer to one course.
    scormActivityModule.setCourse(impl);
    Preconditions.d(impl);
    return impl;
  }
}

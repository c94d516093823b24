package com.calrizo.calrizo.ui.module.elearning.coursewebview.activity;

import com.calrizo.calrizo.base.Cancellable;

/**
 * This interface defines the behaviour of a ScormCourse.
 */
public interface ScormCourse extends Cancellable {

    /**
     * Extends Cancellable so the course can join the activity's module list.
     */
    String getUrl();
}

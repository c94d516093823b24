/*
 * Assigns a course to the activity's field. The cast throws ClassCastException for a
 * non-ScormCourse.
 */
package com.calrizo.calrizo.ui.module.elearning.coursewebview.activity;

public final class ScormCourseSetter {
    public static void setCourse(ScormWebViewActivity target, Object object) {
        target.course = (ScormCourse) object;
    }
}

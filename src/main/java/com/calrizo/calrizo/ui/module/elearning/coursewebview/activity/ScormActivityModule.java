/*
 * Dependency module for the SCORM screen: it returns an empty string when the URL extra is missing
 * and binds ScormCourse to ScormCourseImpl.
 */
package com.calrizo.calrizo.ui.module.elearning.coursewebview.activity;

/**
 * Supplies the course launch URL from the SCORM screen's extras (arg_url).
 */
public class ScormActivityModule {
    private final ScormWebViewActivity activity;

    public ScormActivityModule(ScormWebViewActivity activity) {
        this.activity = activity;
    }

    String getUrl() {
        String url = activity.getIntent().getStringExtra("arg_url");
        return url == null ? "" : url;
    }

    ScormCourse setCourse(ScormCourseImpl course) {
        return course;
    }
}

/*
 * ScormCourse that only carries the URL it was built with.
 */
package com.calrizo.calrizo.ui.module.elearning.coursewebview.activity;

/**
 * This implementation is used for Scorm Content.
 */
public class ScormCourseImpl implements ScormCourse {

    private final String url;

    public ScormCourseImpl(String url) {
        this.url = url;
    }

    @Override
    public String getUrl() {
        return url;
    }

    /**
     * Left empty because the course holds nothing but its URL.
     */
    @Override
    public void cancel() {
    }
}

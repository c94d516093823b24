package com.calrizo.calrizo.ui.module.elearning.coursewebview.activity;

/**
 * initComponent uses this to fill the activity's course field.
 */
public interface ScormWebViewInjector {

    void inject(ScormWebViewActivity activity);
}

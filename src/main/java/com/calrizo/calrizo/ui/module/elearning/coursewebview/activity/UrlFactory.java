package com.calrizo.calrizo.ui.module.elearning.coursewebview.activity;

import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class UrlFactory implements Provider {
  /**
   * Supplies the module's URL as the injected String.
   */
  public static String provide(ScormActivityModule scormActivityModule) {
    String url = scormActivityModule.getUrl();
    Preconditions.d(url);
    return url;
  }
}

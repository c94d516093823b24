package com.calrizo.calrizo.ui.module.elearning.coursewebview.activity;

import dagger.internal.Preconditions;

public final class UrlFactory {
  /**
   * Supplies the module's URL as the injected String.
   */
  public static String provide(ScormActivityModule scormActivityModule) {
    String url = scormActivityModule.getUrl();
    Preconditions.checkNotNullFromProvides(url);
    return url;
  }
}

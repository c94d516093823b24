/*
 * Sets the presenter's settings field after construction; getSearchQuery reads it, so this must
 * run before any load.
 */
package com.calrizo.calrizo.modulelist;

import com.calrizo.calrizo.auth.session.AuthSession;

public final class ModuleListPresenterInjector {
  public static void injectSettings(ModuleListPresenterImpl instance, AuthSession settings) {
    instance.settings = settings;
  }
}

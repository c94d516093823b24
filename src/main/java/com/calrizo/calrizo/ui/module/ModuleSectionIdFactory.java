package com.calrizo.calrizo.ui.module;

import f.a.a;

public final class ModuleSectionIdFactory implements a {
  /**
   * Reads the section id from the module again on every call.
   */
  public static int proxyProvideSectionId(ModuleOverviewModule instance) {
    return instance.provideSectionId();
  }
}

/*
 * Static bridge that reads the section id from a ModuleOverviewModule.
 */
package com.calrizo.calrizo.ui.module;

public final class ModuleSectionIdFactory {
  public static int proxyProvideSectionId(ModuleOverviewModule instance) {
    return instance.provideSectionId();
  }
}

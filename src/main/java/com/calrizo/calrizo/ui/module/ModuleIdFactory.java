/*
 * Static bridge that reads the module id from a ModuleOverviewModule.
 */
package com.calrizo.calrizo.ui.module;

public final class ModuleIdFactory {
  public static int proxyProvideModuleId(ModuleOverviewModule instance) {
    return instance.provideModuleId();
  }
}

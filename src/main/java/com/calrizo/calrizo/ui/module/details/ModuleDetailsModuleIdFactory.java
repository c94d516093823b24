/*
 * Static bridge returning the module id, or -1 when the fragment has no arguments.
 */
package com.calrizo.calrizo.ui.module.details;

public final class ModuleDetailsModuleIdFactory {
  public static int proxyGetModuleId(ModuleDetailsModule instance) {
    return instance.getModuleId();
  }
}

/*
 * Supplies the module id from SectionFragmentArgs, which is -1 when the fragment has no arguments.
 */
package com.calrizo.calrizo.ui.module.section;

public final class ModuleIdProvider {
  public static int provideModuleId(SectionFragmentArgs instance) {
    return instance.getModuleId();
  }
}

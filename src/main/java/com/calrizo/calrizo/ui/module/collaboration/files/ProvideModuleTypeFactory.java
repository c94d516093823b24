/*
 * Returns the module type that FileListModule reads from the fragment's arguments.
 */
package com.calrizo.calrizo.ui.module.collaboration.files;

public final class ProvideModuleTypeFactory {
  public static int provideModuleType(FileListModule module) {
    return module.provideModuleType();
  }
}

/*
 * Starts loading a module by id and reports progress to the ModuleLoadCallbacks listeners added to
 * it.
 */
package com.calrizo.calrizo.ui.module;

import com.calrizo.calrizo.base.ResultCallback;

public interface ModuleLoader extends ResultCallback<ModuleLoadCallbacks> {
  void loadModule(int moduleId);
}

/*
 * Loads a module's overview by id and reports to ModuleDetailsListener listeners.
 */
package com.calrizo.calrizo.ui.module.details;

import com.calrizo.calrizo.base.ResultCallback;

public interface ModuleDetailsReceiverContract extends ResultCallback<ModuleDetailsListener> {
  void loadOverview(int moduleId);
}

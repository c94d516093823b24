package com.calrizo.calrizo.ui.module;

/**
 * The module screen's loader as the component hands it out: loads one module's details through
 * the background service and reports to ModuleLoadCallbacks.
 */
public interface ModuleOverviewReceiverContract extends ModuleLoader {
}

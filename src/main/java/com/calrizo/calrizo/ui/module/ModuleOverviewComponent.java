/*
 * Dependency-injection contract that fills the activity's presenter field.
 */
package com.calrizo.calrizo.ui.module;

public interface ModuleOverviewComponent {
    void inject(ModuleOverviewActivity activity);
}

/*
 * Supplies the module id read from the fragment's arguments.
 */
package com.calrizo.calrizo.ui.groups.groupoverview.presenter;

public final class ModuleIdFactory {

    public static int provide(GroupOverviewFragmentModule module) {
        return module.provideModuleId();
    }
}

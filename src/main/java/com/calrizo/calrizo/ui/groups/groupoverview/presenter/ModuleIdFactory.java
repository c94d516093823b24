package com.calrizo.calrizo.ui.groups.groupoverview.presenter;

import f.a.a;

public final class ModuleIdFactory implements a {

    /**
     * Module id, read from the fragment arguments by the module.
     */
    public static int provide(GroupOverviewFragmentModule module) {
        return module.provideModuleId();
    }
}

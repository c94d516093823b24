/*
 * Static helper that returns the module id supplied by the given MoreModule.
 */
package com.calrizo.calrizo.ui.module.more;

public final class ModuleIdFactory {
    public static int provideModuleId(MoreModule moreModule) {
        return moreModule.provideModuleId();
    }
}

/*
 * Supplies the module id from ChooseModuleModule, or -1 when none was given.
 */
package com.calrizo.calrizo.ui.module.fileactions.importfile.choosemodule;

public final class ProvideModuleIdFactory {

    public static int provideModuleId(ChooseModuleModule instance) {
        return instance.getModuleId();
    }
}

/*
 * Provides the module id from the launch extras, or -1 if it is absent.
 */
package com.calrizo.calrizo.ui.module.content.activity;

public final class ModuleIdFactory {
    public ModuleIdFactory() {
    }

    public static int provide(ContentActivityModule instance) {
        return instance.getModuleId();
    }

}

package com.calrizo.calrizo.ui.module.content.activity;

import f.a.a;

public final class ModuleIdFactory implements a {
    public ModuleIdFactory() {
    }

    /**
     * Returns -1 when the launching intent carries no module id.
     */
    public static int provide(ContentActivityModule instance) {
        return instance.getModuleId();
    }

}

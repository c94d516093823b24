package com.calrizo.calrizo.ui.module.fileactions.importfile.choosemodule;

import e.a.d_2;

/**
 * Supplies the import mode taken from the fragment arguments.
 */
public final class ProvideModeFactory implements f.a.a {

    public static ChooseModuleFragment.ImportMode provideMode(ChooseModuleModule instance) {
        ChooseModuleFragment.ImportMode mode = instance.getMode();
        d_2.d(mode);
        return mode;
    }
}

/*
 * Supplies the import mode from ChooseModuleModule. It fails with a NullPointerException when the
 * arguments hold no mode.
 */
package com.calrizo.calrizo.ui.module.fileactions.importfile.choosemodule;

import dagger.internal.Preconditions;

public final class ProvideModeFactory {

    public static ChooseModuleFragment.ImportMode provideMode(ChooseModuleModule instance) {
        ChooseModuleFragment.ImportMode mode = instance.getMode();
        Preconditions.checkNotNullFromProvides(mode);
        return mode;
    }
}

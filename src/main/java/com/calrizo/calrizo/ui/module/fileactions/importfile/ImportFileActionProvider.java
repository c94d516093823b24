/*
 * Supplies the file-action integer by delegating to ImportFileModule.provideFileAction, either
 * through a Provider instance that holds the module or through the static helper.
 */
package com.calrizo.calrizo.ui.module.fileactions.importfile;

import javax.inject.Provider;

public final class ImportFileActionProvider implements Provider<Integer> {
    private final ImportFileModule module;

    public ImportFileActionProvider(ImportFileModule module) {
        this.module = module;
    }

    @Override
    public Integer get() {
        return provideFileActionValue(module);
    }

    public static int provideFileActionValue(ImportFileModule instance) {
        return instance.provideFileAction();
    }
}

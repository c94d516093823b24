/*
 * Supplies the ImportFileView by asking ImportFileModule for it, which returns the activity. A
 * null result is rejected by Dagger's not-null check.
 */
package com.calrizo.calrizo.ui.module.fileactions.importfile;

import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class ImportFileViewProvider implements Provider<ImportFileView> {
    private final ImportFileModule module;

    public ImportFileViewProvider(ImportFileModule module) {
        this.module = module;
    }

    @Override
    public ImportFileView get() {
        return provideViewInstance(module);
    }

    public static ImportFileView provideViewInstance(ImportFileModule instance) {
        return Preconditions.checkNotNullFromProvides(instance.provideView());
    }
}

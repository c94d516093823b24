/*
 * Provider that builds an ImportFilePresenter. It takes an ImportFilePresenterImpl from its own
 * provider and passes it through ImportFileModule.providePresenter.
 */
package com.calrizo.calrizo.ui.module.fileactions.importfile;

import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class ImportFilePresenterProvider implements Provider<ImportFilePresenter> {
    private final ImportFileModule module;

    private final Provider<ImportFilePresenterImpl> presenterProvider;

    public ImportFilePresenterProvider(ImportFileModule module,
                                       Provider<ImportFilePresenterImpl> presenterProvider) {
        this.module = module;
        this.presenterProvider = presenterProvider;
    }

    @Override
    public ImportFilePresenter get() {
        return providePresenterInstance(module, presenterProvider.get());
    }

    public static ImportFilePresenter providePresenterInstance(ImportFileModule instance,
                                                               ImportFilePresenterImpl presenter) {
        // Dagger's not-null check throws if the module method returns null, so callers never
        // receive a null presenter.
        return Preconditions.checkNotNullFromProvides(instance.providePresenter(presenter));
    }
}

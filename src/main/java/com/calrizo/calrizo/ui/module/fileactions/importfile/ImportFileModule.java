/*
 * Dagger module bound to one ImportFileActivity. It supplies the file action from that activity's
 * launch extras, the activity itself as ImportFileView, and ImportFilePresenterImpl as the
 * presenter.
 */
package com.calrizo.calrizo.ui.module.fileactions.importfile;

import android.os.Bundle;

import java.util.Objects;

import dagger.Module;
import dagger.Provides;

@Module
public class ImportFileModule
{

    private final ImportFileActivity activity;

    ImportFileModule(ImportFileActivity activity)
    {
        this.activity = activity;
    }

    @Provides
    int provideFileAction()
    {
        // Throws NullPointerException when the launch intent has no extras. A missing key yields
        // getInt's default of 0.
        Bundle extras = activity.getIntent().getExtras();
        Objects.requireNonNull(extras);
        return extras.getInt(ImportFileActivity.ARG_FILE_ACTION);
    }

    @Provides
    ImportFileView provideView()
    {
        return activity;
    }

    @Provides
    ImportFilePresenter providePresenter(
            ImportFilePresenterImpl presenter)
    {
        return presenter;
    }
}

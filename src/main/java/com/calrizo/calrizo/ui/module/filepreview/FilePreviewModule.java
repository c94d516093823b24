package com.calrizo.calrizo.ui.module.filepreview;

import android.os.Bundle;

import com.calrizo.calrizo.data.realmmodels.FileModel;
import com.calrizo.calrizo.data.query.RealmQueries;

import java.util.Objects;

import dagger.Module;
import dagger.Provides;

/**
 * The type File preview module.
 */
@Module
public class FilePreviewModule {

    /**
     * The Activity.
     */
    private final FilePreviewActivity activity;

    /**
     * Instantiates a new File preview module.
     *
     * @param activity the activity
     */
    FilePreviewModule(FilePreviewActivity activity) {
        this.activity = activity;
    }

    /**
     * Provides the file model named by the intent extras.
     *
     * @return the file model
     */
    @Provides
    FileModel provideFileModel() {
        // The intent must carry extras, and requireNonNull throws a NullPointerException during
        // injection when there are none.
        Bundle bundle = activity.getIntent().getExtras();
        Objects.requireNonNull(bundle);
        // The presenter treats a null result as a load error and reports it through
        // onFileLoadError.
        return RealmQueries.getFileById(bundle.getString("arg_file_id"));
    }

    /**
     * Provide view.
     *
     * @return the file preview view
     */
    @Provides
    FilePreviewView provideView() {
        // The activity itself serves as the view.
        return activity;
    }

    /**
     * Provide presenter.
     *
     * @param presenter the presenter
     * @return the file preview presenter
     */
    @Provides
    FilePreviewPresenter providePresenter(FilePreviewPresenterImpl presenter) {
        return presenter;
    }
}

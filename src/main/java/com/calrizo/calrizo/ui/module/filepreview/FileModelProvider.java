package com.calrizo.calrizo.ui.module.filepreview;

import com.calrizo.calrizo.data.realmmodels.FileModel;

/**
 * The type File model provider.
 */
public final class FileModelProvider {

    /**
     * Provide file model.
     *
     * @param instance the instance
     * @return the file model
     */
    public static FileModel provideFileModel(FilePreviewModule instance) {
        // Delegates to the module. The result may be null, and the presenter checks for that.
        return instance.provideFileModel();
    }
}

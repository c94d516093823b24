/*
 * Provider helper returning the folder that CreateItemModule.getFileModel reads from its fragment.
 */
package com.calrizo.calrizo.ui.module.fileactions.importfile.create;

import com.calrizo.calrizo.data.realmmodels.FileModel;

public final class FileModelFactory {
    public static FileModel provideFileModel(final CreateItemModule module) {
        return module.getFileModel();
    }
}

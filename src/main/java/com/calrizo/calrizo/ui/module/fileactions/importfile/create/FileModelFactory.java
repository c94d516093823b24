package com.calrizo.calrizo.ui.module.fileactions.importfile.create;

import com.calrizo.calrizo.data.realmmodels.FileModel;

import f.a.a;

public final class FileModelFactory implements a {
    /**
     * Static provider delegating to the module's folder lookup.
     */
    public static FileModel provideFileModel(final CreateItemModule module) {
        return module.getFileModel();
    }
}

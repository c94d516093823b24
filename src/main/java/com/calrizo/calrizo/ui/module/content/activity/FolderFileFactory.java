/*
 * Provides the folder read from the launch extras, which may be null.
 */
package com.calrizo.calrizo.ui.module.content.activity;

import com.calrizo.calrizo.data.realmmodels.FileModel;

public final class FolderFileFactory {
    public FolderFileFactory() {
    }

    public static FileModel provide(ContentActivityModule instance) {
        return instance.getFolder();
    }

}

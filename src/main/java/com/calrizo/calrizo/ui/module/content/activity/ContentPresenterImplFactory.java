/*
 * Creates the presenter from the view, ids, folder and controller; the folder may be null when the
 * launch intent had no extras.
 */
package com.calrizo.calrizo.ui.module.content.activity;

import com.calrizo.calrizo.data.realmmodels.FileModel;

public final class ContentPresenterImplFactory {
    public ContentPresenterImplFactory() {
    }

    public static ContentPresenterImpl create(ContentView view, int moduleId, int sectionId, FileModel fileModel, BadgeSyncController controller) {
        return new ContentPresenterImpl(view, moduleId, sectionId, fileModel, controller);
    }

}

/*
 * Supplies the values used to inject the overview presenter, all read from the activity's launch
 * intent. A missing module or section id becomes -1, and a missing folder id becomes a null
 * folder. The view and the activity are the same object.
 */
package com.calrizo.calrizo.ui.module;

import com.calrizo.calrizo.data.query.RealmQueries;
import com.calrizo.calrizo.data.realmmodels.FileModel;

public class ModuleOverviewModule {

    private final ModuleOverviewView view;
    private final ModuleOverviewActivity activity;

    ModuleOverviewModule(ModuleOverviewActivity activity) {
        this.view = activity;
        this.activity = activity;
    }

    FileModel provideFolder() {
        // When the folder extra is absent no lookup is done, so the folder stays null and the
        // screen starts without an open folder.
        String id = null;
        if (activity != null &&
                activity.getIntent() != null &&
                activity.getIntent().getExtras() != null) {
            id = activity.getIntent().getExtras().getString(ModuleOverviewActivity.ARG_FOLDER, null);
        }

        FileModel file = null;
        if (id != null) {
            file = RealmQueries.getFileById(id);
        }
        return file;
    }

    /**
     * The -1 default separates a missing extra from a real id. This differs from Bundle.getInt,
     * which would otherwise return 0.
     */
    int provideModuleId() {
        return activity != null &&
                activity.getIntent() != null &&
                activity.getIntent().getExtras() != null
                ? activity.getIntent().getExtras().getInt(ModuleOverviewActivity.ARG_MODULE, -1)
                : -1;
    }

    int provideSectionId() {
        return activity != null &&
                activity.getIntent() != null &&
                activity.getIntent().getExtras() != null
                ? activity.getIntent().getExtras().getInt(ModuleOverviewActivity.ARG_SECTION_ID, -1)
                : -1;
    }

    ModuleOverviewView provideOverviewPresenter() {
        return view;
    }

    /**
     * Passes the presenter it receives straight through, making the presenter available to the
     * injector.
     */
    ModuleOverviewPresenter provideModulePresenter(ModuleOverviewPresenter presenter) {
        return presenter;
    }
}

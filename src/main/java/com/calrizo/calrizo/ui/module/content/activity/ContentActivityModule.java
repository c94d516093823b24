/*
 * Supplies the view and the presenter, plus the module id, section id and folder read from the
 * activity's launch extras.
 */
package com.calrizo.calrizo.ui.module.content.activity;

import android.os.Bundle;

import com.calrizo.calrizo.data.realmmodels.FileModel;
import com.calrizo.calrizo.data.query.RealmQueries;

public class ContentActivityModule {

    private final ContentActivity activity;

    ContentActivityModule(ContentActivity activity) {
        this.activity = activity;
    }

    /**
     * Looks up the folder by its arg_folder id. Returns null when the activity, its intent or its
     * extras are missing.
     */
    FileModel getFolder() {
        if (activity != null && activity.getIntent() != null && activity.getIntent().getExtras() != null) {
            Bundle args = activity.getIntent().getExtras();
            String id = args.getString("arg_folder", null);
            return RealmQueries.getFileById(id);
        }
        return null;
    }

    /**
     * Returns -1 when arg_module is absent or there are no extras.
     */
    int getModuleId() {
        if (activity != null && activity.getIntent() != null && activity.getIntent().getExtras() != null) {
            Bundle args = activity.getIntent().getExtras();
            return args.getInt("arg_module", -1);
        }
        return -1;
    }

    /**
     * Uses the same defaults as getModuleId, reading arg_section_id.
     */
    int getSectionId() {
        if (activity != null && activity.getIntent() != null && activity.getIntent().getExtras() != null) {
            Bundle args = activity.getIntent().getExtras();
            return args.getInt("arg_section_id", -1);
        }
        return -1;
    }

    ContentView provideView() {
        return activity;
    }

    /**
     * Binds the interface to the injected implementation as is.
     */
    ContentPresenter providePresenter(ContentPresenterImpl presenter) {
        return presenter;
    }

}

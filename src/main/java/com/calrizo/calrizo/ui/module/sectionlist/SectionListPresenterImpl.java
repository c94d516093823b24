/*
 * Answers the fragment's queries from the callbacks, module record and section id given at
 * construction. refresh loads nothing itself: it calls onContentLoaded at once, so the view
 * reloads from Realm within the same call.
 */
package com.calrizo.calrizo.ui.module.sectionlist;

import com.calrizo.calrizo.data.query.RealmQueries;
import com.calrizo.calrizo.data.realmmodels.ModuleDb;
import com.calrizo.calrizo.data.realmmodels.SectionInfoDb;

public class SectionListPresenterImpl implements SectionListPresenter {
    private final SectionListCallbacks callbacks;
    private final ModuleDb module;
    private final int sectionId;

    SectionListPresenterImpl(
        final SectionListCallbacks callbacks,
        final ModuleDb module,
        int sectionId
    ) {
        this.callbacks = callbacks;
        this.module = module;
        this.sectionId = sectionId;
    }

    @Override
    public int getModuleId() {
        // A null module gives -1, and callers pass that value on to their Realm queries.
        if (module == null) {
            return -1;
        } else {
            return module.getId();
        }
    }

    @Override
    public int getSectionId() {
        return sectionId;
    }

    @Override
    public void refresh() {
        callbacks.onContentLoaded();
    }

    @Override
    public void cancel() {
    }

    @Override
    public void onFinish() {

    }

    @Override
    public String getTitle() {
        // Looks up the title by section id; when no record is found, the title is an empty string
        // instead of null.
        SectionInfoDb info = RealmQueries.getSectionInfo(getSectionId());
        if (info == null) {
            return "";
        }

        return info.getName();
    }
}

/*
 * Wraps a ModuleSectionFragment so providers can read its arguments: a folder loaded from Realm by
 * id, and a module id and section id that default to -1. The same fragment also serves as the
 * SectionView, and toPresenter exposes a SectionPresenter as the SectionsPresenter interface.
 */
package com.calrizo.calrizo.ui.module.section;

import com.calrizo.calrizo.data.realmmodels.FileModel;
import com.calrizo.calrizo.data.query.RealmQueries;

public class SectionFragmentArgs {

    private final ModuleSectionFragment fragment;
    private final SectionView view;

    SectionFragmentArgs(ModuleSectionFragment fragment) {
        // view and fragment refer to the same object, stored once as the view interface and once
        // as the concrete fragment.
        this.view = fragment;
        this.fragment = fragment;
    }

    FileModel getFolderModel() {
        FileModel fileModel = null;
        if (fragment != null && fragment.getArguments() != null) {
            // Returns null when there are no arguments or no folder id; otherwise the result comes
            // from RealmQueries.getFileById.
            String id = fragment.getArguments().getString("arg_folder", null);
            if (id != null) {
                return RealmQueries.getFileById(id);
            }
        }
        return fileModel;
    }

    int getModuleId() {
        if (fragment != null && fragment.getArguments() != null) {
            // -1 stands for a missing module id, and the fragment's currentSection treats ids of 0
            // or below as no selection.
            return fragment.getArguments().getInt("arg_module", -1);
        } else {
            return -1;
        }
    }

    int getSectionId() {
        if (fragment != null && fragment.getArguments() != null) {
            return fragment.getArguments().getInt("arg_section_id", -1);
        } else {
            return -1;
        }
    }

    SectionView getView() {
        return view;
    }

    SectionsPresenter toPresenter(SectionPresenter presenter) {
        return presenter;
    }
}

/*
 * Wraps one SectionFragment and exposes values derived from it to the static accessor classes in
 * this package: its file, its section id, its section record, and the fragment itself as
 * presenter.
 */
package com.calrizo.calrizo.ui.module.section3;

import com.calrizo.calrizo.data.realmmodels.FileModel;
import com.calrizo.calrizo.data.realmmodels.SectionInfoDb;
import com.calrizo.calrizo.data.query.RealmQueries;
import com.calrizo.calrizo.ui.module.filelist.FragmentArguments;

public class SectionFragmentAccessor extends FragmentArguments {
    private final SectionFragment fragment;

    SectionFragmentAccessor(SectionFragment fragment) {
        this.fragment = fragment;
    }

    FileModel getFile() {
        return readFolder(fragment);
    }

    int getSectionId() {
        return readModule(fragment);
    }

    SectionInfoDb getSectionInfo() {
        // A missing arg_section_id falls back to -1, which is still passed to the lookup. Null is
        // returned only when the fragment or its arguments are null.
        if (fragment != null && fragment.getArguments() != null) {
            return RealmQueries.getSectionInfo(fragment.getArguments().getInt("arg_section_id", -1));
        } else {
            return null;
        }
    }

    SectionPresenter getFragment() {
        return fragment;
    }

    SectionState asSectionState(SectionModel state) {
        // Widens a SectionModel to SectionState and returns the same object unchanged.
        return state;
    }
}

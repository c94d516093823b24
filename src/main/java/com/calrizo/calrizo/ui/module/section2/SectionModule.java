/*
 * Supplies the section screen's dependencies from one fragment: the fragment itself as the view,
 * the presenter implementation as its interface, and the module and section ids read from the
 * fragment's arguments.
 */
package com.calrizo.calrizo.ui.module.section2;

import com.calrizo.calrizo.data.realmmodels.ModuleDb;
import com.calrizo.calrizo.data.query.RealmQueries;

public class SectionModule {

    private final SectionFragment fragment;
    private final SectionView view;

    SectionModule(SectionFragment fragment) {
        this.fragment = fragment;
        this.view = fragment;
    }

    int provideSectionId() {
        // Without arguments, or without the key, the section id is -1.
        if (this.fragment != null && this.fragment.getArguments() != null) {
            return this.fragment.getArguments()
                .getInt("arg_section_id", -1);
        }
        return -1;
    }

    ModuleDb provideModule() {
        if (this.fragment != null && this.fragment.getArguments() != null) {
            // An unknown id, including the -1 default, yields an empty ModuleDb rather than null;
            // only a fragment with no arguments gives null, which the provider factory rejects.
            ModuleDb module = RealmQueries.getModuleById(this.fragment.getArguments()
                    .getInt("arg_module", -1));
            return module == null ? new ModuleDb() : module;
        }
        return null;
    }

    SectionView provideView() {
        return view;
    }

    SectionPresenter providePresenter(SectionPresenterImpl impl) {
        return impl;
    }
}

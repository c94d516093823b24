/*
 * Supplies the create-item screen's dependencies from one fragment: the folder, module id, section
 * id and folder type read through it, the fragment itself as view, and CreateItemPresenter as
 * CreateItemView.
 */
package com.calrizo.calrizo.ui.module.fileactions.importfile.create;

import com.calrizo.calrizo.data.realmmodels.FileModel;
import com.calrizo.calrizo.ui.module.filelist.FragmentArguments;

import dagger.Module;
import dagger.Provides;

/**
 * Dagger module for the create item screen.
 */
@Module
public class CreateItemModule extends FragmentArguments {
    private CreateItemFragment fragment;

    CreateItemModule(final CreateItemFragment fragment) {
        this.fragment = fragment;
    }

    @Provides
    FileModel getFileModel() {
        return readFolder(fragment);
    }

    @Provides
    int getFolderType() {
        // Returns 2 when arguments exist without the key and -1 when the fragment or its arguments
        // are null; -1 makes hasFolderType false.
        if (this.fragment != null && this.fragment.getArguments() != null) {
            return this.fragment.getArguments().getInt("arg_folder_type", 2);
        } else {
            return -1;
        }
    }

    @Provides
    int getModuleId() {
        return readModule(fragment);
    }

    @Provides
    int getSectionId() {
        // Uses the same defaults, 2 for a missing key and -1 without arguments; newInstance writes
        // -1 explicitly.
        if (this.fragment != null && this.fragment.getArguments() != null) {
            return this.fragment.getArguments().getInt("arg_section_id", 2);
        } else {
            return -1;
        }
    }

    @Provides
    CreateItemFragmentView getView() {
        return fragment;
    }

    @Provides
    CreateItemView wrapPresenter(CreateItemPresenter presenter) {
        return presenter;
    }
}

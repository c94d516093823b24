/*
 * Supplies the fragment-scoped values for the collaboration file list. These are the folder and
 * module type read back from the fragment's arguments, the fragment itself as the view, and the
 * presenter under its FileListSyncPresenter interface.
 */
package com.calrizo.calrizo.ui.module.collaboration.files;

import com.calrizo.calrizo.data.realmmodels.FileModel;
import com.calrizo.calrizo.ui.module.filelist.FragmentArguments;

public class FileListModule extends FragmentArguments {
    private CollaborationFilesFragment fragment;

    FileListModule(CollaborationFilesFragment fragment) {
        this.fragment = fragment;
    }

    FileModel provideFile() {
        return readFolder(fragment);
    }

    int provideModuleType() {
        return readModule(fragment);
    }

    FileListSyncPresenter bindPresenter(CollaborationFilesPresenter presenter) {
        return presenter;
    }

    CollaborationFilesView provideListener() {
        return fragment;
    }
}

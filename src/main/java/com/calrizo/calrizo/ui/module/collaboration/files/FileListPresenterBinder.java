package com.calrizo.calrizo.ui.module.collaboration.files;

public final class FileListPresenterBinder {
    /**
     * Writes the presenter into the fragment's package-private field. This must happen before the
     * fragment uses presenter9.
     */
    public static void bindPresenter(CollaborationFilesFragment target2, FileListSyncPresenter presenter2) {
        target2.presenter9 = presenter2;
    }
}

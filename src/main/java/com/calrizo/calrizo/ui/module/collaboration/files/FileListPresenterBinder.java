package com.calrizo.calrizo.ui.module.collaboration.files;

public final class FileListPresenterBinder {
    /**
     * Writes the presenter into the fragment's package-private field. This must happen before the
     * fragment uses presenter.
     */
    public static void bindPresenter(CollaborationFilesFragment fragment, FileListSyncPresenter presenter) {
        fragment.presenter = presenter;
    }
}

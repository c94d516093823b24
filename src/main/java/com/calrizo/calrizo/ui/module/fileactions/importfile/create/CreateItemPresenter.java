/*
 * Drives the create-item list by extending the shared file presenter with a section id and a
 * folder type. searchFiles creates a folder named by the user under the current folder through
 * CreateFolderTask. It then either reports success to the fragment and reloads, or shows an error
 * string. Progress calls map onto the view's refreshing indicator, and a folderType of -1 means
 * there is no folder type.
 */
package com.calrizo.calrizo.ui.module.fileactions.importfile.create;

import com.calrizo.calrizo.data.realmmodels.FileModel;
import com.calrizo.calrizo.data.settings.AppSettings;
import com.calrizo.calrizo.domain.usecases.files.folders.CreateFolderParams;
import com.calrizo.calrizo.domain.usecases.files.folders.FileRepository;
import com.calrizo.calrizo.d.i.g.search.SearchNodesUseCase;
import com.calrizo.calrizo.files.processing.FileProcessor;
import com.calrizo.calrizo.ui.module.collaboration.files.create.CreateCallback;
import com.calrizo.calrizo.ui.module.collaboration.files.create.CreateFolderTask;
import com.calrizo.calrizo.ui.module.filelist.BaseFilePresenter;
import com.calrizo.calrizo.ui.module.filelist.FileListRouter;
import com.calrizo.calrizo.ui.module.filelist.FileListView;
import com.calrizo.raumgestalter.R;
import timber.log.Timber;

public class CreateItemPresenter extends BaseFilePresenter implements CreateItemView,
        FileListView {
    private final CreateItemFragmentView fragmentView;
    private final FileRepository folderStore;
    private final int sectionId;
    private final int folderType;

    CreateItemPresenter(final CreateItemFragmentView view,
                        final AppSettings settings,
                        final int moduleId,
                        final FileModel initialFolder,
                        final SearchNodesUseCase searchNodesUseCase,
                        final FileRepository folderStore,
                        final FileProcessor fileProcessor, int sectionId, int folderType) {
        // The base gets moduleId, while getSectionId here returns sectionId, which newInstance
        // sets to -1.
        super(view, settings, moduleId, searchNodesUseCase, initialFolder, folderStore, fileProcessor, null, null);
        this.fragmentView = view;
        this.folderStore = folderStore;
        this.sectionId = sectionId;
        this.folderType = folderType;
    }

    /**
     * -1 is the value CreateItemModule returns when the fragment has no arguments.
     */
    @Override
    public boolean hasFolderType() {
        return folderType != -1;
    }

    @Override
    public int getFolderType() {
        return folderType;
    }

    @Override
    public void showProgress() {
        // Progress is shown with the refreshing indicator rather than a separate loading view.
        view.showRefreshing();
    }

    @Override
    public void hideProgress() {
        view.hideRefreshing();
    }

    @Override
    public void showError(Throwable error) {
    }

    /**
     * Creates a folder rather than searching: the params carry the module type, the entered name,
     * the current folder, folderType and sectionId.
     */
    @Override
    public void searchFiles(String folderName) {
        view.showLoading();
        try {
            // Each callback path, and the catch below, calls refreshData along with showing its
            // message, after showLoading above.
            new CreateFolderTask(folderStore, new CreateFolderParams(getModuleType(),
                    folderName, getCurrentFolder(), folderType, getSectionId()),
                    new CreateCallback() {
                        @Override
                        public void onTimeout() {
                            view.refreshData();
                            CreateItemPresenter.this.view.showProgress(R.string.error_timeout_creating_folder);
                        }

                        @Override
                        public void onResult(final boolean success) {
                            view.refreshData();
                            // On success the fragment shows the folder-created toast and the list
                            // reloads so the new folder appears; a failure only shows
                            // error_creating_folder.
                            if (success) {
                                fragmentView.onItemCreated(true);
                                reloadFiles();
                            } else {
                                CreateItemPresenter.this.view.showProgress(R.string.error_creating_folder);
                            }
                        }
                    })
                    .execute();
        } catch (Throwable t) {
            // Any Throwable while building the params or starting the task, for example from
            // getCurrentFolder, is logged and shown as error_creating_folder.
            Timber.e(t, "Failed getting current folder path");
            view.showProgress(R.string.error_creating_folder);
            view.refreshData();
        }
    }

    @Override
    public int getSectionId() {
        return sectionId;
    }

    @Override
    public void onFinish() {
    }

    @Override
    protected FileListRouter getFileController() {
        return null;
    }

    @Override
    protected int getModuleType2() {
        return folderType;
    }
}

/*
 * Drives a file list screen by keeping the current folder and the search text, running folder
 * creation, PDF creation, rename and delete as background tasks, and reporting each outcome to the
 * FileListUiCallbacks view. Search text flows from a SearchView through a debounced Rx stream into
 * searchQuery. loadFiles then either runs a search through SearchHelper or asks the view to
 * refresh. The current folder is held as a FileModel but re-read from RealmQueries by id whenever
 * it is requested. Subclasses supply the router and getModuleType2, and the concrete subclass type
 * picks the source type sent with every request.
 */
package com.calrizo.calrizo.ui.module.filelist;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.RectF;
import android.net.Uri;
import android.text.TextUtils;

import androidx.appcompat.widget.SearchView;

import com.calrizo.calrizo.core.search.SearchHelper;
import com.calrizo.calrizo.util.rx.RxSearchView;
import com.calrizo.calrizo.domain.FileEvent;
import com.calrizo.calrizo.domain.SyncProgress;
import com.calrizo.calrizo.domain.ErrorMessage;
import com.calrizo.calrizo.d.i.g.search.SearchNodesUseCase;
import com.calrizo.calrizo.d.i.g.search.SearchParams;
import com.calrizo.calrizo.data.query.RealmQueries;
import com.calrizo.calrizo.data.realmmodels.FileModel;
import com.calrizo.calrizo.data.realmmodels.FilePathDb;
import com.calrizo.calrizo.data.realmmodels.ModuleDb;
import com.calrizo.calrizo.data.realmmodels.SectionInfoDb;
import com.calrizo.calrizo.domain.usecases.files.folders.CreateFolderParams;
import com.calrizo.calrizo.domain.usecases.files.folders.FileRepository;
import com.calrizo.calrizo.domain.usecase.files.delete.DeleteFileUseCase;
import com.calrizo.calrizo.d.i.g.filerename2.FileRenameUseCase;
import com.calrizo.calrizo.files.processing.FileProcessingRequest;
import com.calrizo.calrizo.files.processing.FileProcessor;
import com.calrizo.calrizo.data.settings.AppSettings;
import com.calrizo.calrizo.group.service.NetworkStateChecker;
import com.calrizo.calrizo.util.ImageUtils;
import com.calrizo.calrizo.util.IntentFactory;
import com.calrizo.calrizo.network.exceptions.NoEncryptionPermissionError;
import com.calrizo.calrizo.ui.common.views.progress.ProgressDialogController;
import com.calrizo.calrizo.ui.groups.groupoverview.presenter.GroupOverviewFiles;
import com.calrizo.calrizo.ui.module.collaboration.files.CollaborationFilesPresenter;
import com.calrizo.calrizo.ui.module.collaboration.files.create.CreateCallback;
import com.calrizo.calrizo.ui.module.collaboration.files.create.CreateDocumentTask;
import com.calrizo.calrizo.ui.module.collaboration.files.create.CreateFolderTask;
import com.calrizo.calrizo.ui.module.documents.rename.tasks.RenameFileTask;
import com.calrizo.raumgestalter.R;
import com.pspdfkit.document.processor.NewPage;
import com.pspdfkit.utils.Size;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.observers.DisposableSingleObserver;
import io.reactivex.schedulers.Schedulers;
import timber.log.Timber;

import java.io.IOException;
import java.util.List;
import java.util.Locale;
import java.util.concurrent.TimeUnit;

public abstract class BaseFilePresenter implements FileListPresenter, FileListView, ProgressDialogController.CancelCallback {
    /**
     * Holds the search-view subscription; cancel disposes it, and a disposed CompositeDisposable
     * disposes anything added later right away, so calling setSearchView after cancel observes
     * nothing.
     */
    private final CompositeDisposable disposables = new CompositeDisposable();
    private final int moduleId;
    private final DeleteFileUseCase deleteUseCase;
    protected final AppSettings appSettings;
    protected final SearchNodesUseCase searchNodes;
    /** Set through {@link FolderStateBinder}. */
    public NetworkStateChecker networkChecker;
    /**
     * Null unless a subclass assigns it; getFileLink then falls back to the plain content path for
     * table 1 files.
     */
    protected SectionInfoDb sectionInfo;
    private final FileRenameUseCase renameUseCase;
    private final FileProcessor fileProcessor;
    protected final FileListUiCallbacks view;
    private final FileRepository folderRepository;
    /**
     * An empty string means no search is active, so loadFiles only asks the view to refresh.
     */
    private String searchQuery = "";
    /**
     * Null means the top level; selectFile and navigateUp move it, and getCurrentFolder re-reads
     * it by id.
     */
    private FileModel currentFolder;

    protected BaseFilePresenter(
            FileListUiCallbacks view,
            AppSettings appSettings,
            int moduleId,
            SearchNodesUseCase searchNodes,
            FileModel currentFolder,
            FileRepository folderRepository,
            FileProcessor fileProcessor,
            FileRenameUseCase renameUseCase,
            DeleteFileUseCase deleteFile
    ) {
        this.view = view;
        this.appSettings = appSettings;
        this.currentFolder = currentFolder;
        this.searchNodes = searchNodes;
        this.folderRepository = folderRepository;
        this.fileProcessor = fileProcessor;
        this.deleteUseCase = deleteFile;
        this.renameUseCase = renameUseCase;
        this.moduleId = moduleId;
    }

    /**
     * Runs on the main thread from the search stream; it stores the text first so that loadFiles
     * and later result checks see the new query.
     */
    private void applySearchQuery(String query) throws Exception {
        searchQuery = query;
        reloadFiles();
    }

    private io.reactivex.disposables.Disposable observeSearchView(SearchView searchView) {
        // Typing "a", "ab", "abc" within 300 ms emits only "abc"; distinctUntilChanged drops a
        // repeat of the same text, and skip(1) drops the first value that gets through both
        // filters.
        return RxSearchView.queryTextChanges(searchView)
                .debounce(300, TimeUnit.MILLISECONDS)
                .distinctUntilChanged()
                .skip(1)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(this::applySearchQuery);
    }

    private void showFileListErrorIfAny() {
        // Shows the failed-sync message when the query returns at least one failed file for this
        // module; it shows nothing otherwise.
        if (RealmQueries.getFailedFiles(getModuleType(), 1).size() > 0) {
            view.showProgress(R.string.failed_sync_file_list);
        }
    }

    public void loadFiles(boolean refresh) {
        // The query is copied to a local so that the result callback can compare it with the
        // presenter's query at the time the results arrive.
        String searchQuery = this.searchQuery;
        if (!TextUtils.isEmpty(searchQuery)) {
            // The folder id is null at the top level, so the search is not scoped to a folder
            // there.
            SearchParams searchParams = new SearchParams(
                    getCurrentFolder() == null ? null : getCurrentFolder().getId(),
                    searchQuery,
                    getSourceType(),
                    getModuleType()
            );
            SearchHelper.search(searchQuery, networkChecker, searchNodes, searchParams, new SearchHelper.SearchCallback() {
                @Override
                public void onSearchCleared() {
                    view.onFilesRefreshed(true);
                }

                @Override
                public void onSearchResult(List<String> nodeIds) {
                    // Results of a search whose text has since changed are ignored.
                    if (!searchQuery.equals(BaseFilePresenter.this.searchQuery)) {
                        return;
                    }
                    view.onFileNamesLoaded(nodeIds);
                }

                @Override
                public void onError(Throwable throwable) {
                    // Search errors are ignored.
                }
            });
        } else {
            // With no search text, the refresh flag passes straight through to the view.
            view.onFilesRefreshed(refresh);
        }
    }

    public void openFolder2(FileModel model) {
        // Items that are not folders are ignored here; openFolder sends them to the view as files
        // instead.
        if (model.isFolder()) {
            view.onFolderOpened(model);
        }
    }

    /**
     * Source type sent with requests: 2 for collaboration, 3 for group overview, 1 for module content.
     */
    protected int getSourceType() {
        if (this instanceof CollaborationFilesPresenter) {
            return 2;
        } else if (this instanceof GroupOverviewFiles) {
            return 3;
        } else {
            return 1;
        }
    }

    protected abstract int getModuleType2();

    /**
     * Looks the module up by the module id, not by getModuleType2.
     */
    protected ModuleDb getModuleDb() {
        return RealmQueries.getModuleById(getModuleType());
    }

    @Override
    public void showCount(int count) {
    }

    @Override
    public void showEmptyState() {
        view.showErrorRes(R.string.deleting);
        view.onModuleResult(this, IntentFactory.createCancelActionIntent());
    }

    @Override
    public void showFolderInfo(FileEvent data) {
        showEmptyState();
        view.showModule(data);
    }

    protected abstract FileListRouter getFileController();

    @Override
    public void selectFile(FileModel file) {
        // Only the reference is replaced; no reload happens, so callers refresh the list
        // themselves.
        currentFolder = file;
    }

    @Override
    public void onCancel(Intent cancelIntent) {
        getFileController().launchIntent(cancelIntent);
    }

    @Override
    public boolean isPublished() {
        return true;
    }

    @Override
    public FileModel getCurrentFolder() {
        // Re-reading by id returns the stored state of the folder rather than the copy held since
        // selection.
        if (currentFolder != null) {
            return RealmQueries.getFileById(currentFolder.getId());
        }
        return null;
    }

    @Override
    public void deleteFiles(List<FileModel> files) {
        // An empty list does nothing, including no reload.
        for (FileModel file : files) {
            // A failed delete is logged and the loop moves on to the next file, so one failure
            // does not stop the rest.
            try {
                deleteUseCase.delete(file.getId());
            } catch (Throwable t) {
                Timber.e(t, "Delete failed for: %s", file != null ? file.getName() : "null");
            }
            // The reload and the selection clear run after each file, whether or not its delete
            // succeeded.
            loadFiles(true);
            view.onClearSelection();
        }
    }

    @Override
    public void hideContent() {
        view.refreshData();
    }

    @Override
    public void showContent() {
        view.showErrorRes(R.string.renaming);
    }

    @Override
    public boolean isElearningSection() {
        return false;
    }

    @Override
    public String getFileLink(FileModel model) {
        FilePathDb path = RealmQueries.getFirstFilePath();

        // Without a stored file path there is no subdomain to build from, so an empty link is
        // returned.
        if (path == null) {
            return "";
        }

        // Table 1 holds module content, tables 3 and 4 stay under groups, the rest is collaboration.
        String pathType = "groups";
        if (1 == model.getTableId()) {
            pathType = sectionInfo != null ? "content/sections/" + sectionInfo.getId() : "content";
        } else if (3 != model.getTableId() && 4 != model.getTableId()) {
            pathType = "collaboration";
        }
        // Example: module 7, table 2 and file id x1 give the path
        // /modules/7/collaboration/file/x1; Locale.ROOT keeps the module number in plain ASCII
        // digits.
        String result = String.format(Locale.ROOT, "/modules/%d/%s/file/%s", getModuleType(), pathType, model.getId());
        return "https://" + path.getSubdomainName() + ".workspace.example" + result;
    }

    @Override
    public String getFolderLink() {
        return "";
    }

    @Override
    public void trackScreen() {
        getFileController().onBackPressed();
    }

    @Override
    public void setSearchView(SearchView searchView) {
        // Seeds the query with the text already in the view, so a search view restored with text
        // searches on the next load.
        searchQuery = searchView.getQuery().toString();
        disposables.add(observeSearchView(searchView));
    }

    @Override
    public void cancel() {
        // Disposing is one-way, so this presenter cannot observe a search view again after cancel.
        if (!disposables.isDisposed()) {
            disposables.dispose();
        }
    }

    @Override
    public boolean navigateUp() {
        // At the top level there is nowhere to go up to, so false lets the caller handle the back
        // action itself.
        if (currentFolder == null) {
            return false;
        }
        // Moves to the parent found by id; if that lookup returns null, the presenter is at the
        // top level and the next call returns false.
        currentFolder = RealmQueries.getFileById(currentFolder.getParentId());
        reloadFiles();
        return true;
    }

    @Override
    public void reloadFiles() {
        loadFiles(true);
    }

    @Override
    public void searchFiles(String searchTerm) {
        // The view shows loading before the task starts; each outcome, including timeout and
        // exceptions, calls refreshData.
        view.showLoading();
        final int moduleType = getModuleType();
        try {
            // Creates a folder named by searchTerm inside the current folder; on success the view
            // is told that a folder, not a document, was created, and the list reloads.
            new CreateFolderTask(
                    folderRepository,
                    new CreateFolderParams(
                            moduleType,
                            searchTerm,
                            getCurrentFolder(),
                            getSourceType(),
                            getModuleType2()
                    ),
                    new CreateCallback() {
                        @Override
                        public void onTimeout() {
                            view.refreshData();
                            view.showProgress(R.string.error_timeout_creating_folder);
                        }

                        @Override
                        public void onResult(boolean result) {
                            view.refreshData();
                            if (result) {
                                view.onItemCreated(true);
                                reloadFiles();
                            } else {
                                view.showProgress(R.string.error_creating_folder);
                            }

                        }
                    }
            ).execute();
        } catch (Throwable throwable) {
            // Catches anything thrown while building the parameters (such as reading the current
            // folder) or starting the task, so the view never stays in its loading state.
            Timber.e(throwable, "Failed getting current folder path");
            view.showProgress(R.string.error_creating_folder);
            view.refreshData();
        }
    }

    @Override
    public void showNoNetwork() {
        view.refreshData();
    }

    @Override
    public void uploadFromStorage() {
        // Starting the flow while a sync is in progress is refused with a message instead of
        // reaching the router.
        if (!appSettings.isInSync()) {
            getFileController().onCountChanged(getModuleType());
        } else {
            view.showProgress(R.string.sync_in_progress_message);
        }
    }

    @Override
    public String getGroupName() {
        // Returns the name held in memory, without re-reading the folder, and null at the top
        // level.
        if (currentFolder == null) {
            return null;
        }
        return currentFolder.getName();
    }

    @Override
    public void showUploadError(Throwable t) {
        // The encryption-permission error gets its own message; every other error shows the
        // generic sync failure.
        view.showEmpty();
        if (t instanceof NoEncryptionPermissionError) {
            view.showItem(new ErrorMessage(t, R.string.file_encrypted));
        } else {
            view.showItem(new ErrorMessage(t, R.string.failed_sync_file_list));
        }
        view.refreshData();
    }

    @Override
    public void dismissDialog() {
        view.showEmpty();
        loadFiles(true);
        // Runs after loadFiles so that the failed-file notice comes after the refresh request.
        showFileListErrorIfAny();
        view.refreshData();
    }

    @Override
    public void showFiles(SyncProgress info) {
        view.showModuleDetails(info);
    }

    @Override
    public int getModuleType() {
        return moduleId;
    }

    @Override
    public void showMessage(String message) {
        // The message is used as a file id; the view receives whatever the lookup returns,
        // including null.
        FileModel file = RealmQueries.getFileById(message);
        view.showFile(file);
    }

    @Override
    public String getSearchQuery() {
        return searchQuery;
    }

    @Override
    public void clearList() {
        view.hideLoading();
        view.showErrorRes(R.string.syncing_message);
        view.onModuleResult(this, IntentFactory.createSyncFileListIntent());
    }

    @Override
    public void saveFiles(List<FileModel> documentsToSave) {
        // Each file gets its own rename task, so results arrive one by one and each one refreshes
        // the list, successful or not.
        for (final FileModel file : documentsToSave) {
            new RenameFileTask(
                    renameUseCase,
                    file,
                    new CreateCallback() {
                        @Override
                        public void onTimeout() {
                            view.showProgress(R.string.error_timeout_rename);
                        }

                        @Override
                        public void onResult(boolean result) {
                            view.onFilesRefreshed(true);
                            if (!result) {
                                view.showProgress(R.string.rename_failed);
                            }
                        }
                    }
            ).execute();
        }
    }

    @Override
    public void openFolder(FileModel file) {
        if (file.isFolder()) {
            openFolder2(file);
        } else {
            view.openFile(file);
        }
    }


    @Override
    public void showTitle(String title) {
        if (!TextUtils.isEmpty(title)) {
            view.removeById(title);
        }
    }

    @Override
    public void createDocument(Context context, String fileName, Uri uri) {
        // A one-slot array lets the anonymous observer store the built page.
        final NewPage[] documents = new NewPage[1];

        // Decodes the image off the main thread and handles the result on the main thread, where
        // the view calls are made.
        com.pspdfkit.document.image.BitmapUtils.decodeBitmapAsync(context, uri)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new DisposableSingleObserver<Bitmap>() {
                    @Override
                    public void onSuccess(Bitmap bitmap) {
                        try {
                            // Rotating by the EXIF data first makes the width and height checks
                            // below match the image as it is viewed.
                            bitmap = ImageUtils.rotateBitmapByExif(context, bitmap, uri);
                            // Example: a 3000x4000 photo gets portrait A4 and a 4000x3000 one gets
                            // landscape A4; a square image stays portrait.
                            Size documentSize =
                                    bitmap.getWidth() <= bitmap.getHeight() ? NewPage.PAGE_SIZE_A4 : NewPage.PAGE_SIZE_A4.toLandscape();
                            NewPage.Builder documentBuilder = NewPage.emptyPage(documentSize);

                            // The image rectangle spans the whole page, from 0 to its width across
                            // and between 0 and its height.
                            documentBuilder.withPageItem(
                                    new com.pspdfkit.document.processor.PageImage(bitmap,
                                            new RectF(0, documentSize.height, documentSize.width, 0)));
                            documents[0] = documentBuilder.build();
                            view.showLoading();
                            // Same creation flow as mergeDocument, but it starts only after the
                            // bitmap has been turned into a page.
                            new CreateDocumentTask(
                                    fileProcessor,
                                    new FileProcessingRequest(
                                            getModuleType(),
                                            documents[0],
                                            getCurrentFolder(),
                                            fileName,
                                            getSourceType(),
                                            getModuleType2()
                                    ),
                                    new CreateCallback() {
                                        @Override
                                        public void onTimeout() {
                                            view.refreshData();
                                            view.showProgress(R.string.error_timeout_create_pdf);
                                        }

                                        @Override
                                        public void onResult(boolean result) {
                                            view.refreshData();
                                            if (result) {
                                                view.onItemCreated(false);
                                                reloadFiles();
                                            } else {
                                                view.showProgress(R.string.error_create_pdf);
                                            }
                                        }
                                    }
                            ).execute();
                        } catch (IOException e) {
                            // A failed rotation is only logged; no task starts, and the cleanup
                            // below still runs.
                            Timber.e(e, "Error decoding sample");
                        }
                        // The temporary image is deleted once the task has been started, whether
                        // or not the page was built.
                        com.pspdfkit.document.image.ImagePicker.deleteTemporaryFile(context, uri);
                        view.refreshData();
                    }

                    @Override
                    public void onError(Throwable e) {
                        // Decode failures get the same cleanup as success but no error message.
                        com.pspdfkit.document.image.ImagePicker.deleteTemporaryFile(context, uri);
                        view.refreshData();
                    }
                });
    }

    @Override
    public void finishAction() {
        // Same steps as dismissDialog, without the failed-file check.
        view.showEmpty();
        loadFiles(true);
        view.refreshData();
    }

    @Override
    public void mergeDocument(String fileName, NewPage document) {
        view.showLoading();
        try {
            // Creates a PDF from a prepared page in the current folder; success tells the view
            // that a document was created and reloads the list.
            new CreateDocumentTask(
                    fileProcessor,
                    new FileProcessingRequest(
                            getModuleType(),
                            document,
                            getCurrentFolder(),
                            fileName,
                            getSourceType(),
                            getModuleType2()
                    ),
                    new CreateCallback() {
                        @Override
                        public void onTimeout() {
                            view.refreshData();
                            view.showProgress(R.string.error_timeout_create_pdf);
                        }

                        @Override
                        public void onResult(boolean result) {
                            view.refreshData();
                            if (result) {
                                view.onItemCreated(false);
                                reloadFiles();
                            } else {
                                view.showProgress(R.string.error_create_pdf);
                            }
                        }
                    }
            ).execute();
        } catch (Throwable throwable) {
            // Catches anything thrown while building the request or starting the task, and ends
            // the loading state with the document-creation error.
            Timber.e(throwable, "Failed getting current folder path");
            view.showProgress(R.string.error_creating_document);
            view.refreshData();
        }
    }


    @Override
    public boolean isSectionSupported() {
        return false;
    }
}

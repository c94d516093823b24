/*
 * Extends BaseFilePresenter for the collaboration file list with admin-state tracking and a
 * FileListSyncScheduler. The admin state toggles the chat button. The scheduler serves both as
 * router and as the source of sync callbacks. startSync replaces any earlier admin subscription;
 * it subscribes on the io scheduler and delivers values on the main thread. onFinish registers
 * this presenter with the scheduler and starts it for the current module type, and cancel reverses
 * that and disposes the subscriptions. Progress and error callbacks map onto the view's refreshing
 * indicator.
 */
package com.calrizo.calrizo.ui.module.collaboration.files;

import com.calrizo.calrizo.data.realmmodels.FileModel;
import com.calrizo.calrizo.group.members.GroupMembers;
import com.calrizo.calrizo.files.processing.FileProcessor;
import com.calrizo.calrizo.domain.usecase.files.delete.DeleteFileUseCase;
import com.calrizo.calrizo.d.i.g.filerename2.FileRenameUseCase;
import com.calrizo.calrizo.domain.usecases.files.folders.FileRepository;
import com.calrizo.calrizo.d.i.g.search.SearchNodesUseCase;
import com.calrizo.calrizo.data.settings.AppSettings;
import com.calrizo.calrizo.ui.module.filelist.BaseFilePresenter;
import com.calrizo.calrizo.ui.module.filelist.FileListRouter;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

public class CollaborationFilesPresenter extends BaseFilePresenter implements FileListSyncPresenter, FileListSyncRouter {
    /**
     * Holds the admin subscription; it is cleared on each startSync and disposed in cancel.
     */
    private final CompositeDisposable disposables = new CompositeDisposable();
    private final FileListSyncScheduler syncScheduler;
    private final CollaborationFilesView filesView;
    private final GroupMembers groupMembers;

    CollaborationFilesPresenter(CollaborationFilesView view,
                      AppSettings appSettings,
                      int moduleType,
                      FileModel folder,
                      FileListSyncScheduler syncScheduler,
                      FileProcessor fileProcessor,
                      FileRepository repository,
                      DeleteFileUseCase deleteFileUseCase,
                      SearchNodesUseCase searchNodes, FileRenameUseCase renameFile, GroupMembers groupMembers) {
        super(view, appSettings, moduleType, searchNodes, folder, repository, fileProcessor, renameFile, deleteFileUseCase);
        this.filesView = view;
        this.syncScheduler = syncScheduler;
        this.groupMembers = groupMembers;
    }

    /**
     * Runs when the admin stream is subscribed, on the io scheduler because it sits above
     * subscribeOn, so every startSync requests a fresh admin state.
     */
    private void onSubscribeLoad(Disposable disposable) throws Exception {
        groupMembers.refreshAdminState();
    }

    @Override
    public void startSync() {
        // Clearing first drops the previous subscription, so repeated calls, for example each time
        // the options menu is built, leave only one subscription active.
        disposables.clear();
        disposables.add(
                groupMembers.observeAdmin()
                        .doOnSubscribe(this::onSubscribeLoad)
                        .subscribeOn(Schedulers.io())
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe(filesView::setChatButtonVisible)
        );
    }

    @Override
    public void showEmptyState() {
        super.showEmptyState();
    }

    @Override
    public void onFinish() {
        // This presenter is registered before onStart, so callbacks the scheduler emits as it
        // starts reach it.
        syncScheduler.addListener(this);
        syncScheduler.onStart();
        syncScheduler.onTabSelected(this.getModuleType());
    }

    @Override
    public void hideContent() {
        // Files are reloaded before the base class hides the content.
        reloadFiles();
        super.hideContent();
    }

    @Override
    public void cancel() {
        // Reverses onFinish: stop the scheduler, unregister this presenter, then dispose the admin
        // subscription.
        super.cancel();
        syncScheduler.cancel();
        syncScheduler.removeListener(this);
        if (!disposables.isDisposed()) disposables.dispose();
    }

    @Override
    public void showError(Throwable t) {
        // The throwable is not shown; an error only ends the refreshing indicator, the same as
        // hideProgress.
        view.hideRefreshing();
    }

    @Override
    public void showProgress() {
        view.showRefreshing();
    }

    @Override
    public void hideProgress() {
        view.hideRefreshing();
    }

    @Override
    public void showTitle(String path) {

    }

    @Override
    public void reloadFiles() {
        super.reloadFiles();
    }

    @Override
    protected FileListRouter getFileController() {
        // The scheduler also serves as the router the base presenter navigates through.
        return syncScheduler;
    }

    @Override
    protected int getModuleType2() {
        return -1;
    }
}

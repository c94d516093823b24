/*
 * Presents a group folder's files through the shared file-list presenter while driving a sync
 * presenter alongside it. onFinish registers with and starts the sync presenter, then watches the
 * members' updating flag so the screen closes when an update begins. bindEnabled is called by the
 * fragment once its menu exists, and keeps the chat and members entries in step with the group's
 * enabled state. cancel stops the base presenter, the sync presenter and both subscriptions.
 */
package com.calrizo.calrizo.ui.groups.groupoverview.presenter;

import com.calrizo.calrizo.data.realmmodels.FileModel;
import com.calrizo.calrizo.data.realmmodels.groupmodels.GroupDb;
import com.calrizo.calrizo.files.processing.FileProcessor;
import com.calrizo.calrizo.domain.usecase.files.delete.DeleteFileUseCase;
import com.calrizo.calrizo.d.i.g.filerename2.FileRenameUseCase;
import com.calrizo.calrizo.domain.usecases.files.folders.FileRepository;
import com.calrizo.calrizo.d.i.g.search.SearchNodesUseCase;
import com.calrizo.calrizo.group.members.GroupMembers;
import com.calrizo.calrizo.data.settings.AppSettings;
import com.calrizo.calrizo.ui.module.filelist.BaseFilePresenter;
import com.calrizo.calrizo.ui.module.filelist.FileListRouter;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;

/**
 * Group overview folder presenter implementation.
 */
public class GroupOverviewFiles extends BaseFilePresenter implements GroupOverviewPresenter, GroupOverviewView {

    /**
     * Holds the updating-flag subscription; cleared on each rebind and disposed in cancel.
     */
    private final CompositeDisposable memberDisposables = new CompositeDisposable();
    /**
     * Holds the enabled-state subscription, kept apart so each binding can be reset without
     * touching the other.
     */
    private final CompositeDisposable enabledDisposables = new CompositeDisposable();
    private final GroupOverviewCallbacks callbacks;
    private final SyncPresenter syncPresenter;
    private final GroupDb group;
    private final GroupMembers members;

    GroupOverviewFiles(GroupOverviewCallbacks callbacks,
                                AppSettings settings,
                                int moduleId, FileModel folder, SyncPresenter syncPresenter,
                                FileProcessor fileProcessor,
                                FileRepository repository, DeleteFileUseCase deleteFileUseCase,
                                SearchNodesUseCase searchNodesUseCase,
                                FileRenameUseCase fileRenameUseCase,
                                GroupDb group,
                                GroupMembers members) {
        super(callbacks, settings, moduleId, searchNodesUseCase, folder, repository, fileProcessor, fileRenameUseCase, deleteFileUseCase);

        this.callbacks = callbacks;
        this.syncPresenter = syncPresenter;
        this.group = group;
        this.members = members;
    }

    @Override
    public String getGroupName() {
        // Null until a current folder exists; otherwise the folder's name serves as the group
        // name.
        return getCurrentFolder() == null ? null : getCurrentFolder().getName();
    }

    @Override
    public int getModuleId() {
        // Both this and getSourceType report the group's folder type, not the module id passed to
        // the constructor.
        return group.getFolderType();
    }


    @Override
    protected int getModuleType2() {
        return -1;
    }

    @Override
    protected int getSourceType() {
        return group.getFolderType();
    }

    @Override
    protected FileListRouter getFileController() {
        return syncPresenter;
    }

    @Override
    public void showEmptyState() {
        super.showEmptyState();
    }

    @Override
    public void showError(Throwable throwable) {
        // The throwable is not shown; only the refresh indicator is stopped.
        view.hideRefreshing();
    }

    @Override
    public void showProgress() {
        view.showRefreshing();
    }

    @Override
    public void hideProgress() {
        view.onListChanged();
        view.hideRefreshing();
    }

    @Override
    public void hideContent() {
        reloadFiles();
        super.hideContent();
    }

    @Override
    public void reloadFiles() {
        super.reloadFiles();
        // After the base reload, the sync presenter is also told the current module type.
        syncPresenter.onModuleChanged(getModuleType());
    }

    @Override
    public void onFinish() {
        // Registers this presenter before starting sync, then selects the module type's tab and
        // sorts by the group's folder type; cancel reverses this, stopping sync before removing
        // the listener.
        syncPresenter.addListener(this);
        syncPresenter.onStart();
        syncPresenter.onTabSelected(getModuleType());
        syncPresenter.onSortChanged(group.getFolderType());

        bindFinishOnUpdate();
    }

    @Override
    public void cancel() {
        super.cancel();
        syncPresenter.cancel();
        syncPresenter.removeListener(this);
        // Once disposed, an RxJava CompositeDisposable disposes anything added later, so a
        // bindEnabled or bindFinishOnUpdate call after cancel will not keep its subscription.
        if (!memberDisposables.isDisposed()) {
            memberDisposables.dispose();
        }
        if (!enabledDisposables.isDisposed()) {
            enabledDisposables.dispose();
        }
    }

    @Override
    public void showTitle(String text) {

    }

    @Override
    public GroupDb getGroup() {
        return group;
    }

    private void bindFinishOnUpdate() {
        // Finish activity when group is updating

        memberDisposables.clear();
        // Clearing first drops a subscription from an earlier onFinish, so repeated calls do not
        // stack finish requests. Only true values pass the filter, and each one finishes the
        // activity on the main thread.
        memberDisposables.add(members.observeUpdating()
                .subscribeOn(io.reactivex.schedulers.Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .filter(updating ->updating)
                .subscribe(updating -> onFinishRequested(updating))
        );
    }

    @Override
    public void bindEnabled() {
        // Update menu entries depending on whether the group is enabled
        enabledDisposables.clear();
        // doOnSubscribe sits above subscribeOn, so the status fetch in onEnabledSubscribe runs on
        // the io scheduler each time this subscribes; results arrive on the main thread.
        enabledDisposables.add(members.observeEnabled()
                .doOnSubscribe(disposable -> onEnabledSubscribe(disposable))
                .subscribeOn(io.reactivex.schedulers.Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(enabled -> onEnabledChanged(enabled))
        );
    }

    private void onFinishRequested(Boolean ignored) throws Exception {
        // The value is always true here because bindFinishOnUpdate filters out false.
        callbacks.finish();
    }

    /**
     * Enabled shows the members entry, and chat only when the user has permission.
     * Disabled hides both entries.
     */
    private void onEnabledChanged(Boolean enabled) throws Exception {
        if(enabled) {
            callbacks.setMembersVisible(true);
            // Permission is read on each emission, so a true value without permission shows
            // members but hides chat.
            callbacks.setChatVisible(members.hasPermission());
        } else {
            callbacks.setMembersVisible(false);
            callbacks.setChatVisible(false);
        }
    }

    /**
     * Asks members to refresh the enabled state for the group's module id, passing whether the
     * current user is its admin; the disposable is unused.
     */
    private void onEnabledSubscribe(Disposable disposable) throws Exception {
        // Fetch group status
        members.updateEnabled(group.getModuleId(), group.isAdmin(members.getCurrentUserId()));
    }
}

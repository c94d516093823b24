/*
 * Drives the group overview screen. It registers itself as the interactor's GroupOverviewView
 * listener, starts loading the folder content, and turns the end of progress into a view refresh.
 * The group is required at construction and supplies both the base module id and the folder type.
 */
package com.calrizo.calrizo.ui.groups.groupoverview;

import com.calrizo.calrizo.data.realmmodels.FileModel;
import com.calrizo.calrizo.data.realmmodels.groupmodels.GroupDb;
import com.calrizo.calrizo.ui.module.files.base.ModulePresenter;

public class GroupOverviewPresenterImpl extends ModulePresenter implements
        GroupOverviewPresenter, GroupOverviewView {

    private final FileModel folder;
    private final GroupDb group;
    private final GroupOverviewInteractor interactor;

    GroupOverviewPresenterImpl(GroupOverviewNavigator view,
                               FileModel folder,
                               GroupDb group,
                               GroupOverviewInteractor interactor) {
        // Throws NullPointerException if group is null, because its id is read before any field is
        // set.
        super(view, group.getId());
        this.folder = folder;
        this.group = group;
        this.interactor = interactor;
    }

    @Override public FileModel getFolder() {
        return folder;
    }

    @Override
    public void onFinish() {
        interactor.addListener(this);
        interactor.onStart();
        // Passes the group's folder type as the load argument.
        interactor.loadFolderContent(getFolderType());
    }

    @Override public GroupDb getGroup() {
        return group;
    }

    /**
     * Cancels the interactor, then passes this presenter to removeListener, mirroring addListener in
     * onFinish.
     */
    @Override
    public void cancel() {
        interactor.cancel();
        interactor.removeListener(this);
    }


    @Override
    public void hideProgress() {
        // The end of a load is the signal to refresh the view.
        view.refresh();
    }

    @Override public void updateTitle() {
        super.updateTitle();
        interactor.loadModule(getModuleId());
    }

    @Override
    public int getFolderType() {
        return group.getFolderType();
    }

    @Override
    public void showError(Throwable err) {

    }

    @Override
    public void showProgress() {}

}

/*
 * Presenter for the collaboration screen that ties the module presenter base to a
 * CollaborationLoader. onFinish subscribes to the loader and starts it, and updateTitle asks it
 * for the module's items. When loading ends, hideLoading refreshes the view. cancel stops the
 * loader and unsubscribes.
 */
package com.calrizo.calrizo.ui.module.collaboration;

import com.calrizo.calrizo.data.realmmodels.FileModel;

import com.calrizo.calrizo.ui.module.files.base.ModulePresenter;

public class CollaborationPresenterImpl extends ModulePresenter
        implements CollaborationPresenter, CollaborationView {
    private final CollaborationLoader loader;
    private final FileModel folder;

    CollaborationPresenterImpl(CollaborationScreen view, int moduleId, FileModel folder, CollaborationLoader loader) {
        super(view, moduleId);
        this.loader = loader;
        this.folder = folder;
    }

    @Override
    public FileModel getFolder() {
        return folder;
    }

    @Override
    public void onFinish() {
        // Adding the listener before onStart means no callback from the started loader is missed.
        loader.addListener(this);
        loader.onStart();
    }

    @Override
    public void cancel() {
        loader.cancel();
        loader.removeListener(this);
    }

    @Override
    public void showLoading() {

    }

    @Override
    public void showError(Throwable throwable) {

    }

    @Override
    public void hideLoading() {
        // The end of loading is the only loader signal that changes the view.
        view.refresh();
    }

    @Override
    public void updateTitle() {
        super.updateTitle();
        loader.loadItems(getModuleId());
    }
}

/*
 * Presenter that ties badge sync to the content view. It listens on the badge controller and turns
 * sync start, end and failure into showing, refreshing and hiding the loading state. It also
 * requests badges each time the title is updated.
 */
package com.calrizo.calrizo.ui.module.content.activity;

import com.calrizo.calrizo.data.realmmodels.FileModel;
import com.calrizo.calrizo.ui.module.files.base.ModulePresenter;

public class ContentPresenterImpl extends ModulePresenter implements ContentPresenter, BadgeSyncListener {

    private final ContentView view;
    private final BadgeSyncController controller;
    private final int sectionId;
    private final FileModel folder;

    ContentPresenterImpl(ContentView view,
                         int moduleId,
                         int sectionId,
                         FileModel folder,
                         BadgeSyncController controller) {
        super(view, moduleId);

        this.view = view;
        this.sectionId = sectionId;
        this.folder = folder;
        this.controller = controller;
    }

    @Override
    public void onFinish() {
        // Adds itself as listener before starting the controller, so answers that arrive once the
        // receiver is registered reach it.
        controller.addListener(this);
        controller.onStart();
    }

    @Override
    public void cancel() {
        // Undoes onFinish: stops the controller first, then removes itself as listener.
        controller.cancel();
        controller.removeListener(this);
    }

    @Override
    public int getSectionId() {
        return sectionId;
    }

    @Override
    public FileModel getFolder() {
        return folder;
    }

    @Override
    public void onSyncError(Throwable throwable) {
        // On failure the loading state is hidden without a refresh.
        view.hideLoading();
    }
    @Override
    public void onSyncStart() {
        view.showLoading();
    }
    @Override
    public void onSyncEnd() {
        view.refresh();
        view.hideLoading();
    }


    @Override
    public void updateTitle() {
        super.updateTitle();
        // Requests badges for this module after the base title update; the answers come back
        // through the sync callbacks above.
        controller.requestBadges(getModuleId());
    }
}

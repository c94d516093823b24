/*
 * Exposes a CollaborationPresenter as a FileListSyncScheduler. The presenter implements that
 * interface, so it comes back unchanged.
 */
package com.calrizo.calrizo.ui.module.collaboration.files.presenter;

import com.calrizo.calrizo.ui.module.collaboration.files.FileListSyncScheduler;

public class CollaborationModule {

    FileListSyncScheduler providePresenter(CollaborationPresenter presenter) {
        return presenter;
    }

}

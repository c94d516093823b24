/*
 * Presenter operations the fragment calls: tab visibilities, the sync button and the resume check.
 */
package com.calrizo.calrizo.ui.module.more;

import com.calrizo.calrizo.base.Cancellable;

public interface MorePresenter extends Cancellable {
    int getCollaborationTabVisibility();

    int getParticipantTabVisibility();

    void requestSync();

    void startSync();
}

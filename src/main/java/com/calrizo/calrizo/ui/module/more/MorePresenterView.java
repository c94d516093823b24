/*
 * Callbacks the loader sends the presenter for each sync step: start, success and failure for
 * module details, file list, schedule and participants, plus file sync progress, node conflicts
 * and hidden loading.
 */
package com.calrizo.calrizo.ui.module.more;

import com.calrizo.calrizo.base.Payload;
import com.calrizo.calrizo.domain.SyncProgress;

public interface MorePresenterView extends Payload {
    void onModuleDetailsLoaded();

    void onLoadingHidden();

    void onModuleDetailsFailed(Throwable th);

    void onScheduleLoadStarted();

    void onModuleDetailsLoadStarted();

    void onParticipantsLoadStarted();

    void onScheduleFailed(Throwable th);

    void onScheduleLoaded();

    void onParticipantsLoaded();

    void onParticipantsFailed(Throwable th);

    void onFilesSyncFailed(Throwable th);

    void onFilesSynced();

    void onProgressUpdated(SyncProgress syncProgress);

    void onFilesSyncStarted();

    void onNodeConflict(String nodeId);
}

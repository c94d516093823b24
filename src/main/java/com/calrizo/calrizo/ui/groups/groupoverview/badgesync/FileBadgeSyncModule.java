/*
 * Exposes a FileBadgeSyncReceiver as the GroupOverviewInteractor by returning that same instance
 * unchanged.
 */
package com.calrizo.calrizo.ui.groups.groupoverview.badgesync;

import com.calrizo.calrizo.ui.groups.groupoverview.GroupOverviewInteractor;

public class FileBadgeSyncModule {
    GroupOverviewInteractor bindSyncController(FileBadgeSyncReceiver impl) {
        return impl;
    }
}

/*
 * Declares the single call that fills a VersionHistoryActivity's injected members.
 */
package com.calrizo.calrizo.ui.module.fileactions.versionhistory;

/**
 * Interface for {@link VersionHistoryActivity}
 */

public interface VersionHistoryActivityMembersInjector {
    void inject(VersionHistoryActivity activity);
}

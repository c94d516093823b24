/*
 * One method, taking the RecentFilesActivity instance whose fields are to be filled.
 */
package com.calrizo.calrizo.ui.recentfiles;

/**
 * Injects the recent-files screen's presenter.
 */
public interface RecentFilesInjector {
    void inject(RecentFilesActivity activity);
}

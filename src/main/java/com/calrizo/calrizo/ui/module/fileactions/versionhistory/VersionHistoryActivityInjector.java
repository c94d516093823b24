/*
 * Assigns the presenter to the activity's package-private field, which is why both share a
 * package.
 */
package com.calrizo.calrizo.ui.module.fileactions.versionhistory;

/**
 * Injector class for {@link VersionHistoryActivity}
 */

public final class VersionHistoryActivityInjector {

    public static void injectPresenter(final VersionHistoryActivity target, VersionHistoryPresenter presenter) {
        target.presenter = presenter;
    }
}

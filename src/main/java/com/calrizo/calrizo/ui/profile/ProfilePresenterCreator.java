/*
 * Builds ProfilePresenterImpl from its screen, router and settings. Its constructor is
 * package-private, so creation stays inside this package.
 */
package com.calrizo.calrizo.ui.profile;

import com.calrizo.calrizo.data.settings.AppSettings;

public final class ProfilePresenterCreator {

    public static ProfilePresenterImpl createPresenter(ProfileScreen viewManager,ProfileRouter router, AppSettings dataSource) {
        return new ProfilePresenterImpl(viewManager,router,dataSource);
    }
}

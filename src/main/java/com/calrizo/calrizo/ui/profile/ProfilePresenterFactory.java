/*
 * Provides the presenter. The implementation is first handed to the module through setPresenter,
 * then checked for null and returned as the ProfilePresenter interface.
 */
package com.calrizo.calrizo.ui.profile;

public final class ProfilePresenterFactory {

    public static ProfilePresenter providePresenter(final ProfileModule module,
                                                    final ProfilePresenterImpl presenterImpl) {
        module.setPresenter(presenterImpl);
        // null check on the provided instance
        dagger.internal.Preconditions.checkNotNullFromProvides(presenterImpl);
        return presenterImpl;
    }
}

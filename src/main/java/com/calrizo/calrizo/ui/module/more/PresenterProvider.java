/*
 * Gets the presenter from MoreModule and fails with Dagger's provides null check if the module
 * returns null.
 */
package com.calrizo.calrizo.ui.module.more;

import dagger.internal.Preconditions;

public final class PresenterProvider {
    public static MorePresenter providePresenter(MoreModule moreModule, MorePresenterImpl morePresenterImpl) {
        MorePresenter presenter = moreModule.providePresenter(morePresenterImpl);
        Preconditions.checkNotNullFromProvides(presenter);
        return presenter;
    }
}

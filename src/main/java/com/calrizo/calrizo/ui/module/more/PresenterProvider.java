package com.calrizo.calrizo.ui.module.more;

import e.a.d_2;

import f.a.a;

public final class PresenterProvider implements a {
    /**
     * Returns the MorePresenterImpl unchanged, typed as the MorePresenter interface.
     */
    public static MorePresenter providePresenter(MoreModule moreModule, MorePresenterImpl morePresenterImpl) {
        MorePresenter presenter = moreModule.providePresenter(morePresenterImpl);
        d_2.d(presenter);
        return presenter;
    }
}

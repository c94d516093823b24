package com.calrizo.calrizo.ui.module.fileactions.importfile.create;

import f.a.a;

public final class PresenterViewFactory implements a {
    /**
     * Hands back the same presenter instance as its CreateItemView.
     */
    public static CreateItemView provideView(final CreateItemModule module, final CreateItemPresenter presenter) {
        module.wrapPresenter(presenter);
        e.a.d_2.d(presenter);
        return presenter;
    }
}

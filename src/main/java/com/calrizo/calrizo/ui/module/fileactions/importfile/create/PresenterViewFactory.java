/*
 * Provider helper exposing the injected CreateItemPresenter as CreateItemView; a null presenter
 * fails Dagger's null check.
 */
package com.calrizo.calrizo.ui.module.fileactions.importfile.create;

import dagger.internal.Preconditions;

public final class PresenterViewFactory {
    public static CreateItemView provideView(final CreateItemModule module, final CreateItemPresenter presenter) {
        module.wrapPresenter(presenter);
        Preconditions.checkNotNullFromProvides(presenter);
        return presenter;
    }
}

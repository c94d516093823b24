/*
 * Provides the ContentPresenter from the module's binding and throws if that binding yields null.
 */
package com.calrizo.calrizo.ui.module.content.activity;

import dagger.internal.Preconditions;

public final class ContentPresenterFactory {
    public ContentPresenterFactory() {
    }

    public static ContentPresenter provide(ContentActivityModule instance, ContentPresenterImpl presenter) {
        ContentPresenter provided = instance.providePresenter(presenter);
        Preconditions.checkNotNullFromProvides(provided);
        return provided;
    }

}

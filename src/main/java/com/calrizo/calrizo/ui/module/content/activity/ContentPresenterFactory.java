package com.calrizo.calrizo.ui.module.content.activity;

import e.a.d_2;
import f.a.a;

public final class ContentPresenterFactory implements a {
    public ContentPresenterFactory() {
    }

    /**
     * Hands back the same implementation instance, typed as the presenter interface.
     */
    public static ContentPresenter provide(ContentActivityModule instance, ContentPresenterImpl presenter) {
        ContentPresenter provided = instance.providePresenter(presenter);
        d_2.d(provided);
        return provided;
    }

}

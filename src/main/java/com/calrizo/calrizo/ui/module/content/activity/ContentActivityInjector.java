/*
 * Static setter that places an already built ContentPresenter into the activity's package-visible
 * field.
 */
package com.calrizo.calrizo.ui.module.content.activity;

public final class ContentActivityInjector {
    public ContentActivityInjector() {
    }

    public static void injectPresenter(ContentActivity instance, ContentPresenter presenter) {
        instance.presenter = presenter;
    }

}

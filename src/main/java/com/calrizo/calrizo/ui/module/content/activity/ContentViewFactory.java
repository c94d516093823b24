/*
 * Provides the activity as ContentView and throws if the module returns null.
 */
package com.calrizo.calrizo.ui.module.content.activity;

import dagger.internal.Preconditions;

public final class ContentViewFactory {
    public ContentViewFactory() {
    }

    public static ContentView provide(ContentActivityModule instance) {
        ContentView provided = instance.provideView();
        Preconditions.checkNotNullFromProvides(provided);
        return provided;
    }

}

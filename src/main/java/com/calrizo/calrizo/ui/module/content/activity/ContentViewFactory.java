package com.calrizo.calrizo.ui.module.content.activity;

import e.a.d_2;
import f.a.a;

public final class ContentViewFactory implements a {
    public ContentViewFactory() {
    }

    /**
     * The view is the same activity that created the module.
     */
    public static ContentView provide(ContentActivityModule instance) {
        ContentView provided = instance.provideView();
        d_2.d(provided);
        return provided;
    }

}

/*
 * Provides the module's fragment as the ChooseModuleView, and fails with a NullPointerException if
 * the module holds none.
 */
package com.calrizo.calrizo.ui.module.fileactions.importfile.choosemodule;

import dagger.internal.Preconditions;

public final class ProvideViewFactory {

    public static ChooseModuleView provideView(ChooseModuleModule instance) {
        ChooseModuleView view = instance.getView();
        Preconditions.checkNotNullFromProvides(view);
        return view;
    }
}

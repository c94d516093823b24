/*
 * Provider helper returning the module's fragment as CreateItemFragmentView, failing Dagger's null
 * check when the fragment is null.
 */
package com.calrizo.calrizo.ui.module.fileactions.importfile.create;

import dagger.internal.Preconditions;

public final class FragmentViewFactory {
    public static CreateItemFragmentView provideFragmentView(final CreateItemModule module) {
        final CreateItemFragmentView view = module.getView();
        Preconditions.checkNotNullFromProvides(view);
        return view;
    }
}

package com.calrizo.calrizo.ui.module.fileactions.importfile.create;

import f.a.a;

public final class FragmentViewFactory implements a {
    /**
     * The fragment itself is the view the presenter reports to.
     */
    public static CreateItemFragmentView provideFragmentView(final CreateItemModule module) {
        final CreateItemFragmentView view = module.getView();
        e.a.d_2.d(view);
        return view;
    }
}

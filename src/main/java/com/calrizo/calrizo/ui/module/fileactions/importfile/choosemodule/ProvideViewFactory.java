package com.calrizo.calrizo.ui.module.fileactions.importfile.choosemodule;

import e.a.d_2;

/**
 * Supplies the fragment as the view the presenter calls back.
 */
public final class ProvideViewFactory implements f.a.a {

    public static ChooseModuleView provideView(ChooseModuleModule instance) {
        ChooseModuleView view = instance.getView();
        d_2.d(view);
        return view;
    }
}

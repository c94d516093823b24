package com.calrizo.calrizo.ui.module.more;

import e.a.d_2;

import f.a.a;

public final class ViewProvider implements a {
    /**
     * Returns the MoreFragment the module was built with, typed as MoreFragmentView.
     */
    public static MoreFragmentView provideView(MoreModule moreModule) {
        MoreFragmentView view = moreModule.provideView();
        d_2.d(view);
        return view;
    }
}

/*
 * Supplies the fragment-bound objects for injection: the view, the module id read from the
 * fragment's arguments, and the presenter binding.
 */
package com.calrizo.calrizo.ui.module.more;

public class MoreModule {
    private MoreFragmentView view;
    private MoreFragment fragment;

    MoreModule(MoreFragment moreFragment) {
        this.view = moreFragment;
        this.fragment = moreFragment;
    }

    int provideModuleId() {
        // Returns -1 when there is no fragment, no arguments or no arg_module value.
        if (this.fragment == null || this.fragment.getArguments() == null) {
            return -1;
        }
        return this.fragment.getArguments().getInt("arg_module", -1);
    }

    MoreFragmentView provideView() {
        return this.view;
    }

    MorePresenter providePresenter(MorePresenterImpl morePresenterImpl) {
        return morePresenterImpl;
    }
}

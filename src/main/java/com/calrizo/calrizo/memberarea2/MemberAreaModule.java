/*
 * Supplies the fragment as the MemberAreaView and exposes MemberAreaPresenterImpl through the
 * MemberAreaPresenter interface.
 */
package com.calrizo.calrizo.memberarea2;

public class MemberAreaModule {
    private MemberAreaView view;

    MemberAreaModule(MemberAreaFragment view) {
        this.view = view;
    }

    MemberAreaView provideView() {
        return view;
    }

    MemberAreaPresenter providePresenter(MemberAreaPresenterImpl presenter) {
        return presenter;
    }
}

/*
 * Holds the fragment as its CommunityView and exposes CommunityPresenterImpl under the
 * CommunityPresenter interface.
 */
package com.calrizo.calrizo.community2;

public class CommunityModule {
    private CommunityView view;

    CommunityModule(CommunityFragment communityFragment) {
        this.view = communityFragment;
    }

    CommunityView provideView() {
        return view;
    }

    CommunityPresenter providePresenter(CommunityPresenterImpl presenter) {
        return presenter;
    }
}

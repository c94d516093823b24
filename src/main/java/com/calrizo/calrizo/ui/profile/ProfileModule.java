/*
 * Keeps the ProfileScreen given at construction, exposed package-private through getScreen, and a
 * presenter that is stored later through setPresenter and is null until then.
 */
package com.calrizo.calrizo.ui.profile;

/**
 * Holds the profile screen for the component; the presenter built for it is kept here too.
 */
public class ProfileModule {

    private final ProfileScreen screen;
    private ProfilePresenter presenter;

    public ProfileModule(ProfileScreen screen) {
        this.screen = screen;
    }

    ProfileScreen getScreen() {
        return screen;
    }

    void setPresenter(ProfilePresenter presenter) {
        this.presenter = presenter;
    }
}

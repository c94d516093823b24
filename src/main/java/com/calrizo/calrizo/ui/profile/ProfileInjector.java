/*
 * A single-method injector; the activity passed in receives its dependencies.
 */
package com.calrizo.calrizo.ui.profile;

/**
 * Injects ProfileActivity; made by the app component's createProfileScreen.
 */
public interface ProfileInjector {

    void inject(ProfileActivity activity);
}

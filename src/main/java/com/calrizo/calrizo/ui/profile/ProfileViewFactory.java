/*
 * Provides the ProfileScreen held by the module and fails if it is null.
 */
package com.calrizo.calrizo.ui.profile;

public final class ProfileViewFactory {

    public static ProfileScreen provideView(final ProfileModule module) {
        ProfileScreen screen = module.getScreen();
        // null check on the provided instance
        dagger.internal.Preconditions.checkNotNullFromProvides(screen);
        return screen;
    }
}

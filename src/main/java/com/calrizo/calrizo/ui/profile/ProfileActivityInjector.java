package com.calrizo.calrizo.ui.profile;

public final class ProfileActivityInjector {
    /**
     * Writes the package-private presenter field, so this class must stay in ProfileActivity's
     * package.
     */
    public static void injectPresenter(final ProfileActivity instance, final ProfilePresenter presenter) {

        instance.presenter = presenter;

    }
}

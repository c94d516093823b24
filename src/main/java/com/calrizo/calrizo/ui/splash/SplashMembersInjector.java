/*
 * Stores a given presenter in a splash activity's package-private field.
 */
package com.calrizo.calrizo.ui.splash;

public final class SplashMembersInjector {
    public static void injectPresenter(SplashActivity instance, SplashPresenter presenter) {
        instance.presenter = presenter;
    }
}

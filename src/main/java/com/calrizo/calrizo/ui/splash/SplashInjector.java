/*
 * One inject method; passing the activity fills that instance's dependencies.
 */
package com.calrizo.calrizo.ui.splash;

/**
 * Fills SplashActivity's injected fields. AppComponent.createSplashPresenter returns it for a
 * SplashModule.
 */
public interface SplashInjector {
    void inject(SplashActivity activity);
}

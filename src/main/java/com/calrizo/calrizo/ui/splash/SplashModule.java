/*
 * Holds the splash view and exposes a SplashPresenterImpl as SplashPresenter, for the injection
 * factories.
 */
package com.calrizo.calrizo.ui.splash;

public class SplashModule {

    private SplashView view;

    SplashModule(final SplashView splashView) {
        view = splashView;
    }

    public SplashView getView() {
        return view;
    }

    public SplashPresenter providePresenter(final SplashPresenterImpl splashPresenter) {
        return splashPresenter;
    }

}

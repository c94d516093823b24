package com.calrizo.calrizo.ui.splash;

import e.a.d_2;

import f.a.a;

public final class SplashPresenterFactory implements a {

    /**
     * Proxies {@link SplashModule#providePresenter(SplashPresenterImpl)}.
     */
    public static SplashPresenter providePresenter(SplashModule instance,
            SplashPresenterImpl splashPresenter) {
        // The module's result is ignored. The same instance is passed to d_2.d and then returned.
        instance.providePresenter(splashPresenter);
        d_2.d(splashPresenter);
        return splashPresenter;
    }
}

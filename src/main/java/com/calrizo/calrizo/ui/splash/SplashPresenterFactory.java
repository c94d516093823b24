package com.calrizo.calrizo.ui.splash;

import dagger.internal.Preconditions;

public final class SplashPresenterFactory {

    /**
     * Proxies {@link SplashModule#providePresenter(SplashPresenterImpl)}.
     */
    public static SplashPresenter providePresenter(SplashModule instance,
            SplashPresenterImpl splashPresenter) {
        // The module's result is ignored. The same instance is passed to Preconditions.checkNotNullFromProvides and then returned.
        instance.providePresenter(splashPresenter);
        Preconditions.checkNotNullFromProvides(splashPresenter);
        return splashPresenter;
    }
}

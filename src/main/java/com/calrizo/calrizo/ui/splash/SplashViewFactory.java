package com.calrizo.calrizo.ui.splash;

import dagger.internal.Preconditions;

public final class SplashViewFactory {

    /**
     * Proxies {@link SplashModule#getView()}.
     */
    public static SplashView getView(SplashModule instance) {
        // Returns the view stored in the module after passing it to Preconditions.checkNotNullFromProvides.
        SplashView view = instance.getView();
        Preconditions.checkNotNullFromProvides(view);
        return view;
    }
}

package com.calrizo.calrizo.ui.splash;

import e.a.d_2;

import f.a.a;

public final class SplashViewFactory implements a {

    /**
     * Proxies {@link SplashModule#getView()}.
     */
    public static SplashView getView(SplashModule instance) {
        // Returns the view stored in the module after passing it to d_2.d.
        SplashView view = instance.getView();
        d_2.d(view);
        return view;
    }
}

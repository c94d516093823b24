package com.calrizo.calrizo.ui.loginapp;

import e.a.d_2;

import f.a.a;

public final class LoginPresenterProvider implements a {

    public static LoginPresenter provide(LoginWebModule instance, LoginPresenterImpl presenter) {
        instance.providePresenter(presenter);
        d_2.d(presenter);
        return presenter;
    }
}

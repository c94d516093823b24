package com.calrizo.calrizo.ui.loginapp;

import e.a.d_2;

import f.a.a;

public final class LoginViewProvider implements a {

    public static LoginView provide(LoginWebModule instance) {
        LoginView view = instance.getView();
        d_2.d(view);
        return view;
    }
}

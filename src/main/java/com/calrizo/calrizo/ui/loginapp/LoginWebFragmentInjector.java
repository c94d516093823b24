/*
 * Sets a LoginWebFragment's presenter field directly, with no checks.
 */
package com.calrizo.calrizo.ui.loginapp;

public final class LoginWebFragmentInjector {

    public static void injectPresenter(LoginWebFragment instance, LoginPresenter presenter) {
        instance.presenter = presenter;
    }
}

/*
 * Supplies the fragment as LoginView, reads its tenantSubdomain argument, and returns the
 * presenter implementation typed as the interface.
 */
package com.calrizo.calrizo.ui.loginapp;

public class LoginWebModule {

    private final LoginView view;
    private final LoginWebFragment fragment;

    LoginWebModule(LoginWebFragment fragment) {
        this.view = fragment;
        this.fragment = fragment;
    }

    String getTenantSubdomain() {
        // Null when there is no fragment, no arguments or no such key; TenantSubdomainProvider
        // then rejects it.
        return (fragment != null && fragment.getArguments() != null)
                ? fragment.getArguments().getString("tenantSubdomain", null)
                : null;
    }

    LoginView getView() {
        return view;
    }

    LoginPresenter providePresenter(LoginPresenterImpl presenter) {
        return presenter;
    }
}

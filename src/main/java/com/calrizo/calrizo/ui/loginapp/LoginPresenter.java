/*
 * Login web contract: detect and handle the token redirect, and supply the start URL.
 */
package com.calrizo.calrizo.ui.loginapp;

import com.calrizo.calrizo.base.Cancellable;

public interface LoginPresenter extends Cancellable {

    boolean isRedirectUrl(String newUrl);

    void handleRedirect(String newUrl);

    String getLoginUrl();

}

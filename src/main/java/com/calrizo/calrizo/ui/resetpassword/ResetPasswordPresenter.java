/*
 * Presenter contract: detect the reset success redirect URL and act on it.
 */
package com.calrizo.calrizo.ui.resetpassword;

import com.calrizo.calrizo.base.Cancellable;

public interface ResetPasswordPresenter extends Cancellable {

    void handleSuccessUrl(String url);

    boolean isSuccessUrl(String url);
}

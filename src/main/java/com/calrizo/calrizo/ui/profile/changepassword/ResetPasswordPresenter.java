/*
 * Presenter contract for starting a password reset; it extends Cancellable, so it can also be
 * cancelled.
 */
package com.calrizo.calrizo.ui.profile.changepassword;

import com.calrizo.calrizo.base.Cancellable;

public interface ResetPasswordPresenter extends Cancellable {

    void requestReset();

}

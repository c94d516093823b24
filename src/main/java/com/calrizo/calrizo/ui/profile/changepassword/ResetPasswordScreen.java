/*
 * Callbacks the reset presenter uses to drive the screen: a success notice, plus showing and
 * hiding loading progress.
 */
package com.calrizo.calrizo.ui.profile.changepassword;

import com.calrizo.calrizo.base.ModuleView;

public interface ResetPasswordScreen extends ModuleView {

    void onResetLinkSent();

    void showLoadingProgress();

    void hideProgress();

}

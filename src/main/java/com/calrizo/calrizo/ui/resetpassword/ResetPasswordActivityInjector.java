/*
 * Assigns the presenter directly to the activity's package-visible presenter field.
 */
package com.calrizo.calrizo.ui.resetpassword;

public final class ResetPasswordActivityInjector {
  public static void injectPresenter(ResetPasswordActivity object, ResetPasswordPresenter presenter) {
    object.presenter = presenter;
  }
}

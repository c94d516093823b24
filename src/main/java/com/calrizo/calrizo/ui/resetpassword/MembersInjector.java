/*
 * Contract for setting the injected members of a ResetPasswordActivity.
 */
package com.calrizo.calrizo.ui.resetpassword;

public interface MembersInjector {
    void injectMembers(ResetPasswordActivity object);
}

/*
 * Names the injection target for the change-password screen, which fills a
 * ChangePasswordFragment's dependencies.
 */
package com.calrizo.calrizo.ui.profile.changepassword;

public interface ChangePasswordInjector {
    void inject(ChangePasswordFragment fragment);
}

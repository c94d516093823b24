/*
 * View contract that adds a close call to ModuleView.
 */
package com.calrizo.calrizo.ui.resetpassword;

import com.calrizo.calrizo.base.ModuleView;

public interface ResetPasswordView extends ModuleView {

    void close();
}

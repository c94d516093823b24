/*
 * Screen contract; the presenter calls onConfigRequested once the login session is ready.
 */
package com.calrizo.calrizo.ui.loginapp;

import com.calrizo.calrizo.base.ModuleView;

public interface LoginView extends ModuleView {

    void onConfigRequested();
}

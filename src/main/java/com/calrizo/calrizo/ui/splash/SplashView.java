/*
 * Callback the splash presenter uses to report that startup work is done.
 */
package com.calrizo.calrizo.ui.splash;

import com.calrizo.calrizo.base.ModuleView;

public interface SplashView extends ModuleView {

    void onSplashFinished();
}

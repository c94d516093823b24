/*
 * Splash presenter contract, whose cancel and onFinish methods come from Cancellable.
 */
package com.calrizo.calrizo.ui.splash;

import com.calrizo.calrizo.base.Cancellable;

public interface SplashPresenter extends Cancellable {
}

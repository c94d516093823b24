/*
 * Config screen presenter; its only operations come from Cancellable.
 */
package com.calrizo.calrizo.ui.config;

import com.calrizo.calrizo.base.Cancellable;

public interface ConfigPresenter extends Cancellable {

}

/*
 * Single-method interface; the object that createConfigPresenter returns is called through it.
 */
package com.calrizo.calrizo.ui.config;

/**
 * Declares the method that ConfigActivity.initComponent calls to fill the activity's fields.
 */
public interface ConfigInjector {
    void inject(ConfigActivity activity);
}

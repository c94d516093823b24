/*
 * Dependency module for the config screen: it supplies the stored view and maps ConfigPresenter to
 * ConfigPresenterImpl, so requests for the interface get the implementation instance passed in.
 */
package com.calrizo.calrizo.ui.config;

/**
 * Keeps the view passed in by ConfigActivity so the factories can supply it.
 */
public class ConfigModule {

    private final ConfigView view;

    public ConfigModule(ConfigView view) {
        this.view = view;
    }

    ConfigView provideView() {
        return view;
    }

    /**
     * Binds the interface to ConfigPresenterImpl and returns the argument unchanged.
     */
    ConfigPresenter providePresenterImpl(ConfigPresenterImpl presenter) {
        return presenter;
    }
}

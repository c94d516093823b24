/*
 * Declares the injection entry point for FilterActivity, called from its initComponent.
 */
package com.calrizo.calrizo.ui.community.filter;

public interface FilterActivityInjector {
    void inject(FilterActivity activity);
}

/*
 * Injection entry point that fills a FilterOverviewFragment's dependencies.
 */
package com.calrizo.calrizo.ui.community.filter.filteroverview;

public interface FilterOverviewInjector {
    void inject(FilterOverviewFragment fragment);
}

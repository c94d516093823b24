package com.pspdfkit.ui.navigation;

/**
 * This interface defines the API for a page navigator that is used to
 * navigate between pages.
 */
public interface PageNavigator {

    /**
     * Gets the current page index.
     */
    int getPageIndex();

    /**
     * Returns the number of pages.
     */
    int getPageCount();

    /**
     * Set the current page index.
     */
    void setPageIndex(final int pageIndex);

    /**
     * Called when navigation begins.
     */
    void beginNavigation();

    /**
     * Called after navigation finishes.
     */
    void endNavigation();

}

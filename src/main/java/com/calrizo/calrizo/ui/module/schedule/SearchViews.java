package com.calrizo.calrizo.ui.module.schedule;

import androidx.appcompat.widget.SearchView;

/**
 * Default source for {@link SearchViewProvider}; supplies no search view.
 */
public final class SearchViews {

    /**
     * Always returns null, so callers must handle a missing search view.
     */
    public static SearchView getSearchView() {
        return null;
    }
}

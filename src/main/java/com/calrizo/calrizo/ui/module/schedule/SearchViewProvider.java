package com.calrizo.calrizo.ui.module.schedule;

import androidx.appcompat.widget.SearchView;

/**
 * Interface for providing a search view.
 */
public interface SearchViewProvider {
    
    /**
     * Default instance whose getSearchView() always yields null.
     */
    SearchViewProvider DEFAULT = SearchViews::getSearchView;
    
    SearchView getSearchView();
}

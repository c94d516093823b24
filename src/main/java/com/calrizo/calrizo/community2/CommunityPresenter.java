/*
 * Operations the fragment drives on its presenter: searching, reloading, paging and filtering; it
 * extends Cancellable so the screen can cancel it.
 */
package com.calrizo.calrizo.community2;

import androidx.appcompat.widget.SearchView;

import com.calrizo.calrizo.base.Cancellable;
import com.calrizo.calrizo.ui.community.filter.state.FilterSelection;

public interface CommunityPresenter extends Cancellable {

    void bindSearch(SearchView searchView);

    void refresh();

    FilterSelection getFilter();

    void resetPaging();

    void loadNextPage();

    void setFilter(FilterSelection filter);

}

/*
 * Calls the presenter makes on the list screen: filter badge count, filter state, tags, search
 * text and loading toggles.
 */
package com.calrizo.calrizo.modulelist;

import com.calrizo.calrizo.data.realmmodels.ModuleTagsDb;
import com.calrizo.calrizo.base.ModuleView;
import com.calrizo.calrizo.ui.modulelist.filter.controller.FilterState;

import java.util.List;

public interface ModuleListView extends ModuleView {
    void updateFilterBadge(int count);
    void showFilter(FilterState filter);
    void showTagPicker();
    void showMessage(String message);
    void showLoading();
    void hideLoading();
    void showTags(List<ModuleTagsDb> tags);
}

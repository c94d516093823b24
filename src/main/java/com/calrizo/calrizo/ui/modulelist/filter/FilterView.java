/*
 * View contract for the filter screen: the presenter pushes flag state, selected tag chips and tag
 * suggestions into it, and reads back the selected tags when applying.
 */
package com.calrizo.calrizo.ui.modulelist.filter;

import com.calrizo.calrizo.base.ModuleView;
import com.calrizo.calrizo.ui.modulelist.filter.chips.SelectedTag;
import com.calrizo.calrizo.ui.modulelist.filter.controller.FilterState;

import java.util.List;

public interface FilterView extends ModuleView {

    void showFilterState(FilterState state);
    void showSelectedModules(List<SelectedTag> selectedTags);
    void showSuggestions(List<SelectedTag> suggestions);
    List<SelectedTag> getSelectedModules();

}

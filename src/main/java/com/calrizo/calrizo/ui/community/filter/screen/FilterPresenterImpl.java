package com.calrizo.calrizo.ui.community.filter.screen;

import com.calrizo.calrizo.network.models.FilterModelResponse;
import com.calrizo.calrizo.ui.community.filter.state.FilterGroup;

public class FilterPresenterImpl implements FilterPresenter {

    private final FilterView view;
    /**
     * This is the group taken from the fragment arguments, so a reset changes those options in
     * place.
     */
    private FilterGroup selection;
    private final String title;

    // standard constructor
    FilterPresenterImpl(FilterView view, FilterGroup selection, String title) {
        this.view = view;
        this.selection = selection;
        this.title = title;
    }

    /**
     * The option belongs to the group this screen shows, so that group (with the option's new
     * checked state) is the one to report.
     */
    @Override
    public FilterGroup getGroupFor(FilterModelResponse selected) {
        return selection;
    }

    @Override
    public FilterGroup getSelection() {
        return selection;
    }

    @Override
    public void refresh() {
        // Passes the live list, not a copy, so the checked state shown is the group's current
        // state.
        view.showFilters(selection.getFilters());
    }

    @Override
    public String getTitle() {
        return title;
    }

    @Override
    public void resetFilters() {
        // Clears the flags in place; the caller must refresh to redraw.
        selection.resetFilters();
    }

    @Override
    public void onFinish() {
       // no op
    }

    @Override
    public void cancel() {
        // no op
    }
}

/*
 * Reads the FilterGroup and the title from the fragment's arguments. It exposes the fragment as
 * the FilterView and a FilterPresenterImpl as the FilterPresenter, for the provider classes to
 * hand out.
 */
package com.calrizo.calrizo.ui.community.filter.screen;

import com.calrizo.calrizo.ui.community.filter.state.FilterGroup;

/**
 * A module to wrap the FilterResultsFragment state and expose it to the graph.
 */
public class FilterFragmentModule {

    /**
     * Both fields hold the same fragment; one is typed as the view and the other is used to read
     * arguments.
     */
    private FilterView view;
    private FilterResultsFragment fragment;

    // standard constructor
    FilterFragmentModule(FilterResultsFragment view) {
        this.view = view;
        this.fragment = view;
    }

    FilterGroup getFilterGroup() {
        // If the arguments are missing, or the value has another type, this returns a new empty
        // FilterGroup, so callers never get null.
        if (fragment != null && fragment.getArguments() != null &&
                fragment.getArguments().containsKey("arg_filter") &&
                fragment.getArguments().getParcelable("arg_filter") instanceof FilterGroup) {
            return (FilterGroup)fragment.getArguments().get("arg_filter");
        } else {
            return new FilterGroup();
        }
    }

    String getTitle() {
        if (fragment != null && fragment.getArguments() != null) {
            // Returns the empty string when there is no title.
            return fragment.getArguments().getString("arg_title", "");
        } else {
            return "";
        }
    }

    FilterView getView() {
        return view;
    }

    FilterPresenter providePresenter(FilterPresenterImpl filterPresenter) {
        return filterPresenter;
    }
}

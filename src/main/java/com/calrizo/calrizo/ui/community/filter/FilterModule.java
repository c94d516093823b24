package com.calrizo.calrizo.ui.community.filter;

import com.calrizo.calrizo.ui.community.filter.state.FilterSelection;

@SuppressWarnings("all")
public class FilterModule {

    private FilterView view;

    private final FilterActivity activity;

    FilterModule(FilterActivity activity) {
        view = activity;
        this.activity = activity;
    }

    /**
     * Falls back to an empty FilterSelection when the intent, extras or "arg_filter" are missing, or
     * the extra isn't a FilterSelection; it never returns null.
     */
    FilterSelection provideFilter() {
        if (activity == null
                ||activity.getIntent() == null
                ||activity.getIntent().getExtras() == null
                ||!activity.getIntent().getExtras().containsKey("arg_filter")
                ||!(activity.getIntent().getExtras()
                        .getParcelable("arg_filter") instanceof FilterSelection)) {
            return new FilterSelection();
        }
        return activity.getIntent().getExtras().getParcelable("arg_filter");
    }

    public FilterView provideView() {
        return view;
    }

    public FilterPresenter providePresenter(FilterPresenterImpl presenter) {
        return presenter;
    }
}

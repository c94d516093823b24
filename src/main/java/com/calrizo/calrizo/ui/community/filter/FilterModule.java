package com.calrizo.calrizo.ui.community.filter;

import com.calrizo.calrizo.ui.community.filter.model.FilterState;

@SuppressWarnings("all")
public class FilterModule {

    private FilterView view;

    private final FilterActivity activity;

    FilterModule(FilterActivity activity) {
        view = activity;
        this.activity = activity;
    }

    /**
     * Falls back to an empty FilterState when the intent, extras or "arg_filter" are missing, or
     * the extra isn't a FilterState; it never returns null.
     */
    FilterState provideFilter() {
        if (activity == null
                ||activity.getIntent() == null
                ||activity.getIntent().getExtras() == null
                ||!activity.getIntent().getExtras().containsKey("arg_filter")
                ||!(activity.getIntent().getExtras()
                        .getParcelable("arg_filter") instanceof FilterState)) {
            return new FilterState();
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

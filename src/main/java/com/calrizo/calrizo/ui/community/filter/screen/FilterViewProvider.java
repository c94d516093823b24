package com.calrizo.calrizo.ui.community.filter.screen;

public final class FilterViewProvider implements f.a.a {
    /**
     * Gives the fragment itself as the FilterView.
     */
    public static FilterView provideView(FilterFragmentModule instance) {
        FilterView view = instance.getView();
        e.a.d_2.d(view);
        return (FilterView) view;
    }
}

package com.calrizo.calrizo.ui.community.filter.screen;

public final class FilterPresenterProvider implements f.a.a {
    /**
     * The module returns the same object, so the implementation is returned directly.
     */
    public static FilterPresenter providePresenter(FilterFragmentModule instance, FilterPresenterImpl filterPresenter) {
        instance.providePresenter(filterPresenter);
        e.a.d_2.d(filterPresenter);
        return (FilterPresenter) filterPresenter;
    }
}

/*
 * Returns a FilterPresenterImpl as the FilterPresenter interface after passing it through the
 * module, and throws if it is null.
 */
package com.calrizo.calrizo.ui.community.filter.screen;

public final class FilterPresenterProvider {
    public static FilterPresenter providePresenter(FilterFragmentModule instance, FilterPresenterImpl filterPresenter) {
        instance.providePresenter(filterPresenter);
        dagger.internal.Preconditions.checkNotNullFromProvides(filterPresenter);
        return (FilterPresenter) filterPresenter;
    }
}

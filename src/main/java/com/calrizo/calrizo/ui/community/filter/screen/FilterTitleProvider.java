/*
 * Supplies the title read by the module and throws if it is null; the module's empty-string
 * fallback prevents that.
 */
package com.calrizo.calrizo.ui.community.filter.screen;

public final class FilterTitleProvider {
    public static String provideTitle(FilterFragmentModule instance) {
        String title = instance.getTitle();
        dagger.internal.Preconditions.checkNotNullFromProvides(title);
        return title;
    }
}

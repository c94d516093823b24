/*
 * Supplies the FilterGroup read by the module and throws if it is null; the module's empty-group
 * fallback avoids that.
 */
package com.calrizo.calrizo.ui.community.filter.screen;

import com.calrizo.calrizo.ui.community.filter.state.FilterGroup;

public final class FilterGroupProvider {
    public static FilterGroup provideFilterGroup(FilterFragmentModule instance) {
        FilterGroup filterGroup = instance.getFilterGroup();
        dagger.internal.Preconditions.checkNotNullFromProvides(filterGroup);
        return filterGroup;
    }
}

/*
 * Static factory that returns a new FiltersLoaderImpl bound to the given CommunityApi on each
 * call.
 */
package com.calrizo.calrizo.community.filters;

import com.calrizo.calrizo.community.CommunityApi;

public final class FiltersLoaderFactory {

    public static FiltersLoaderImpl create(CommunityApi api) {
        return new FiltersLoaderImpl(api);
    }
}

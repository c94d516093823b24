package com.calrizo.calrizo.community.filters;

import com.calrizo.calrizo.community.CommunityApi;

public final class FiltersLoaderFactory implements f.a.a {

    /**
     * Static creation point for the package-private FiltersLoaderImpl constructor.
     */
    public static FiltersLoaderImpl create(CommunityApi api) {
        return new FiltersLoaderImpl(api);
    }
}

/*
 * Static factory that builds a new CommunityActionUseCaseImpl around the given CommunityApi on
 * every call.
 */
package com.calrizo.calrizo.community.actions;

import com.calrizo.calrizo.community.CommunityApi;

public final class CommunityActionUseCaseFactory {

    public static CommunityActionUseCaseImpl create(CommunityApi api) {
        return new CommunityActionUseCaseImpl(api);
    }
}

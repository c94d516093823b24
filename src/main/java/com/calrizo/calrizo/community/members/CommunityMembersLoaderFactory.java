/*
 * Static factory that wires a CommunityApi and an AuthSession into a new
 * CommunityMembersLoaderImpl, whose constructor is package-private.
 */
package com.calrizo.calrizo.community.members;

import com.calrizo.calrizo.auth.session.AuthSession;
import com.calrizo.calrizo.community.CommunityApi;

public final class CommunityMembersLoaderFactory {

    public static CommunityMembersLoaderImpl create(CommunityApi communityApi, AuthSession settings) {
        return new CommunityMembersLoaderImpl(communityApi, settings);
    }
}

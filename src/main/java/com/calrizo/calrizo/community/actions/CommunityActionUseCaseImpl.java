/*
 * Implements the Integer-to-Void command on top of BaseRepository, keeping the CommunityApi its
 * factory passes in.
 */
package com.calrizo.calrizo.community.actions;

import com.calrizo.calrizo.domain.usecases.BaseRepository;
import com.calrizo.calrizo.community.CommunityApi;

public class CommunityActionUseCaseImpl extends BaseRepository implements CommunityActionUseCase {

    private final CommunityApi api;

    CommunityActionUseCaseImpl(CommunityApi api) {
        this.api = api;
    }
}

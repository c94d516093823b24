/*
 * Loads one page of community members. It asks the API for a page using the query's page number,
 * sort, search and filter parameters, then maps each returned user record to a CommunityMember.
 * The AuthSession supplies the base URL used to build avatar addresses. The query's
 * FilterSelection decides which category group the industry name is read for.
 */
package com.calrizo.calrizo.community.members;

import com.calrizo.calrizo.data.realmmodels.CommunityMember;
import com.calrizo.calrizo.auth.session.AuthSession;
import com.calrizo.calrizo.domain.usecases.BaseRepository;
import com.calrizo.calrizo.network.models.CommunityUserInfoResponse;
import com.calrizo.calrizo.community.CommunityApi;
import com.calrizo.calrizo.ui.community.filter.state.FilterSelection;

import java.util.ArrayList;
import java.util.List;

public class CommunityMembersLoaderImpl extends BaseRepository implements CommunityMembersLoader {

    private final AuthSession settings;
    private final CommunityApi communityApi;

    CommunityMembersLoaderImpl(CommunityApi communityApi, AuthSession settings) {
        this.communityApi = communityApi;
        this.settings = settings;
    }

    @Override
    public List<CommunityMember> execute(CommunityMembersQuery args) throws Throwable {
        List<CommunityMember> communities = new ArrayList<>();

        // getFilter falls back to an empty FilterSelection instead of null, so the
        // getCategoryGroup call below needs no null check.
        FilterSelection filter = args.getFilter();

        for (CommunityUserInfoResponse member : communityApi.getCommunities(getAuthToken(), args.getPage(), args.getSortParams(), args.getSearchParams(), args.buildFilterParams()).getData()) {
            communities.add(new CommunityMember(
                    member.getId(),
                    member.getFullName(),
                    member.getCompanyEmail(),
                    member.getPhone(),
                    member.getAvatar(settings.getEdmanUrl()),
                    member.getMainCohort(),
                    member.getCompany(),
                    member.getJob(),
                    member.getIndustryName(filter.getCategoryGroup()),
                    member.getOffice(),
                    member.getCohortEndDate()

            ));
        }
        // The result keeps the order in which the response's data list returned the members.
        return communities;
    }
}

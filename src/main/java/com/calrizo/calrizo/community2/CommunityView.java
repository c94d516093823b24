/*
 * Callbacks the presenter uses: replace the list, append a page, or toggle the refresh spinner.
 */
package com.calrizo.calrizo.community2;

import com.calrizo.calrizo.base.ModuleView;
import com.calrizo.calrizo.data.realmmodels.CommunityMember;

import java.util.List;

public interface CommunityView extends ModuleView {
    void showMembers(List<CommunityMember> communityMemberList);

    void showMembersAsync(List<CommunityMember> members);

    void setRefreshing(boolean refreshing);
}

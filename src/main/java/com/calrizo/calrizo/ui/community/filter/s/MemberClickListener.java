/*
 * Callback that MemberListAdapter calls with the community member whose row was tapped.
 */
package com.calrizo.calrizo.ui.community.filter.s;

import com.calrizo.calrizo.data.realmmodels.CommunityMember;

public interface MemberClickListener {
    void onMemberClicked(CommunityMember member);
}

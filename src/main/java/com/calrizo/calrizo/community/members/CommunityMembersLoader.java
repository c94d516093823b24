/*
 * A DbCommand contract that runs a CommunityMembersQuery and returns the matching CommunityMember
 * list.
 */
package com.calrizo.calrizo.community.members;

import com.calrizo.calrizo.data.realmmodels.CommunityMember;
import com.calrizo.calrizo.domain.usecases.DbCommand;

import java.util.List;

public interface CommunityMembersLoader extends DbCommand<CommunityMembersQuery, List<CommunityMember>> {
}

/*
 * Implements MemberAreaApi by asking the session client for the member-area URL, passing the token
 * that getSessionToken returns.
 */
package com.calrizo.calrizo.group.api.memberarea;

import com.calrizo.calrizo.api.BaseApiPresenter;
import com.calrizo.calrizo.network.models.MemberAreaUrlResponse;

import io.reactivex.Single;

public class MemberAreaRepository extends BaseApiPresenter implements MemberAreaApi {
   @Override
   public Single<MemberAreaUrlResponse> fetchMemberAreaUrl() {
      return this.session.getMemberAreaUrl(this.getSessionToken());
   }
}

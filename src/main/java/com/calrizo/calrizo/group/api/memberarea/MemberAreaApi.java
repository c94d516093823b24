/*
 * Declares one async call that fetches the member-area URL response as an RxJava Single.
 */
package com.calrizo.calrizo.group.api.memberarea;

import com.calrizo.calrizo.network.models.MemberAreaUrlResponse;

import io.reactivex.Single;

public interface MemberAreaApi {
   Single<MemberAreaUrlResponse> fetchMemberAreaUrl();
}

package com.calrizo.calrizo.group.api.memberarea;

import com.calrizo.calrizo.network.models.MemberAreaUrlResponse;

import io.reactivex.d0;

/**
 * Fetches the member area URL for the current session.
 */
public interface MemberAreaApi {
   d0<MemberAreaUrlResponse> fetchMemberAreaUrl();
}

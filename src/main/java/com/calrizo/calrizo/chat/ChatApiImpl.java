/*
 * Implements ChatApi by forwarding each call to the CalriZoApi service. Every request carries the
 * session token held by BaseApiPresenter, so callers pass no credentials for marking read or
 * fetching users.
 */
package com.calrizo.calrizo.chat;

import com.calrizo.calrizo.api.BaseApiPresenter;
import com.calrizo.calrizo.group.CalriZoApi;
import com.calrizo.calrizo.network.models.UserResponse;
import com.calrizo.calrizo.network.models.chat.ConversationsPageResponse;

import io.reactivex.Observable;
import io.reactivex.Single;

import java.util.List;

public class ChatApiImpl extends BaseApiPresenter implements ChatApi {

    private final CalriZoApi api;

    public ChatApiImpl(CalriZoApi api) {
        this.api = api;
    }

    @Override
    public io.reactivex.Completable markConversationRead(int conversationId) {
        return api.updateUserConversations(getSessionToken(), conversationId);
    }

    @Override
    public Observable<ConversationsPageResponse> getConversations(String accessToken, int page, String limit, Long modifiedSince) {
        return api.getConversations(getSessionToken(), page, limit, modifiedSince).toObservable();
    }

    @Override
    public Single<List<UserResponse>> getUsers() {
        return api.getParticipantUsers(getSessionToken());
    }

    @Override
    public int getUnreadCount() {
        // The value returned is whatever BaseApiPresenter.getSessionId() yields; no request is
        // made.
        return getSessionId();
    }

}

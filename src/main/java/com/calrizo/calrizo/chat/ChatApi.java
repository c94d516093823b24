/*
 * Contract for chat data: a reactive stream of conversation pages, the participant users, marking
 * one conversation read, and an unread count returned synchronously. ChatApiImpl implements it
 * through the CalriZoApi service.
 */
package com.calrizo.calrizo.chat;

import com.calrizo.calrizo.network.models.UserResponse;
import com.calrizo.calrizo.network.models.chat.ConversationsPageResponse;

import io.reactivex.Observable;
import io.reactivex.Single;

import java.util.List;

public interface ChatApi {

    int getUnreadCount();

    Observable<ConversationsPageResponse> getConversations(String accessToken, int page, String limit, Long modifiedSince);

    Single<List<UserResponse>> getUsers();

    io.reactivex.Completable markConversationRead(int conversationId);
}

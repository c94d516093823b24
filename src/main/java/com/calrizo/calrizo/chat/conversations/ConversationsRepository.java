/*
 * Contract for the chat conversation list. Callers observe conversations, the loading state and
 * errors as separate streams, start loading with refresh, and separately fetch participants or
 * archive a conversation by id.
 */
package com.calrizo.calrizo.chat.conversations;

import com.calrizo.calrizo.data.realmmodels.Participant;
import com.calrizo.calrizo.domain.ErrorMessage;
import com.calrizo.calrizo.ui.chat.conversations.adapter.ConversationItem;

import io.reactivex.Observable;
import io.reactivex.Single;

import java.util.List;

public interface ConversationsRepository {

    Observable<List<ConversationItem>> observeConversations();
    Observable<Boolean> observeLoading();
    void refresh(boolean firstPage, String roomId);

    Single<List<Participant>> getParticipants();

    io.reactivex.Completable archiveConversation(int id);

    Observable<ErrorMessage> observeErrors();
}

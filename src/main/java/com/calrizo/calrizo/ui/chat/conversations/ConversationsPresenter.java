/*
 * Presenter contract for the participant screen; extending Cancellable lets the fragment register
 * it in setModules.
 */
package com.calrizo.calrizo.ui.chat.conversations;

import androidx.appcompat.widget.SearchView;

import com.calrizo.calrizo.base.Cancellable;

public interface ConversationsPresenter extends Cancellable {

  void startConversation(int userId);


  void attachSearchView(SearchView searchView);

  void loadParticipants();
}

/*
 * Callbacks the presenter uses to drive the participant screen; openConversation receives the user
 * id passed to startConversation.
 */
package com.calrizo.calrizo.ui.chat.conversations;

import com.calrizo.calrizo.data.realmmodels.Participant;
import com.calrizo.calrizo.base.ModuleView;

import java.util.List;

public interface ConversationsView extends ModuleView {

  void showParticipants(List<Participant> items);

  void hideRefresh();
  void showRefresh();

  void filterParticipants(String query);
  void openConversation(int res);
}

/*
 * Injects the dependencies of a ConversationsFragment, which calls inject on itself in
 * initComponent.
 */
package com.calrizo.calrizo.ui.chat.conversations;

public interface ConversationsComponent {
  void inject(ConversationsFragment chatRoomFragment);
}

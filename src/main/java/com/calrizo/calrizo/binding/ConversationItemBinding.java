/*
 * Binds a conversation list row whose root is a ConversationItemView. It gives typed access to the
 * participant name, initials, profile image, date and last-message views. bind looks up eight
 * children by id and throws NullPointerException naming the first one missing. There is no inflate
 * method, so callers inflate the row themselves and pass its root to bind.
 */
package com.calrizo.calrizo.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.calrizo.calrizo.ui.chat.conversations.adapter.ConversationItemView;
import com.calrizo.raumgestalter.R;

public final class ConversationItemBinding implements ViewBinding {
  @NonNull
  private final ConversationItemView rootView;

  @NonNull
  public final TextView chatParticipantName;

  @NonNull
  public final TextView initialsIfNeeded;

  @NonNull
  public final ImageView profileImage;

  /**
   * Looked up under id tv_chat_date.
   */
  @NonNull
  public final TextView chatDate;

  /**
   * Looked up under id tv_last_message.
   */
  @NonNull
  public final TextView lastMessage;

  private ConversationItemBinding(@NonNull ConversationItemView rootView,
      @NonNull RelativeLayout badgeLayout, @NonNull TextView chatBadgeCount,
      @NonNull TextView chatParticipantName, @NonNull TextView initialsIfNeeded,
      @NonNull ImageView profileImage, @NonNull RelativeLayout profileImageLayout,
      @NonNull TextView chatDate, @NonNull TextView lastMessage) {
    this.rootView = rootView;
    this.chatParticipantName = chatParticipantName;
    this.initialsIfNeeded = initialsIfNeeded;
    this.profileImage = profileImage;
    this.chatDate = chatDate;
    this.lastMessage = lastMessage;
  }

  @Override
  @NonNull
  public ConversationItemView getRoot() {
    return rootView;
  }

  @NonNull
  public static ConversationItemBinding bind(@NonNull View rootView) {
    // A missing child view breaks out with its id for the error below.
    int id;
    // Ids are checked in the order badge_layout, chat_badge_count, chat_participant_name,
    // initials_if_needed, profile_image, profile_image_layout, tv_chat_date, tv_last_message. A
    // row missing both profile_image and tv_chat_date reports profile_image.
    missingId: {
      id = R.id.badge_layout;
      // findViewById returns the declared type by an unchecked cast at assignment. A view with the
      // right id but the wrong class throws ClassCastException here, not the missing-view error.
      RelativeLayout badgeLayout = rootView.findViewById(id);
      if (badgeLayout == null) {
        break missingId;
      }

      id = R.id.chat_badge_count;
      TextView chatBadgeCount = rootView.findViewById(id);
      if (chatBadgeCount == null) {
        break missingId;
      }

      id = R.id.chat_participant_name;
      TextView chatParticipantName = rootView.findViewById(id);
      if (chatParticipantName == null) {
        break missingId;
      }

      id = R.id.initials_if_needed;
      TextView initialsIfNeeded = rootView.findViewById(id);
      if (initialsIfNeeded == null) {
        break missingId;
      }

      id = R.id.profile_image;
      ImageView profileImage = rootView.findViewById(id);
      if (profileImage == null) {
        break missingId;
      }

      id = R.id.profile_image_layout;
      RelativeLayout profileImageLayout = rootView.findViewById(id);
      if (profileImageLayout == null) {
        break missingId;
      }

      id = R.id.tv_chat_date;
      TextView chatDate = rootView.findViewById(id);
      if (chatDate == null) {
        break missingId;
      }

      id = R.id.tv_last_message;
      TextView lastMessage = rootView.findViewById(id);
      if (lastMessage == null) {
        break missingId;
      }

      // The root must be a ConversationItemView. Passing a row whose root is a plain layout fails
      // here with ClassCastException, after all lookups have passed.
      return new ConversationItemBinding((ConversationItemView) rootView, badgeLayout,
          chatBadgeCount, chatParticipantName, initialsIfNeeded, profileImage, profileImageLayout,
          chatDate, lastMessage);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

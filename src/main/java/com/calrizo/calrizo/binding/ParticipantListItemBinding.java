/*
 * Binds a participant list row whose root is a ParticipantListItemView. It exposes the name,
 * initials, profile image and navigation icon, plus contact and layout views that may be absent.
 * There is no inflate method, so the row must already exist, and bind only collects references
 * into it. A missing required view breaks out to an exception, while a missing optional view is
 * stored as null.
 */
package com.calrizo.calrizo.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.calrizo.calrizo.ui.participants.adapter.ParticipantListItemView;
import com.calrizo.raumgestalter.R;

public final class ParticipantListItemBinding implements ViewBinding {
  @NonNull
  private final ParticipantListItemView rootView;

  @NonNull
  public final ImageView goToParticipant;

  @NonNull
  public final TextView initialsIfNeeded;

  @Nullable
  public final LinearLayout layoutWeight;

  @Nullable
  public final TextView participantEmail;

  @NonNull
  public final TextView participantName;

  @Nullable
  public final TextView participantOffice;

  @Nullable
  public final TextView participantPhone;

  @NonNull
  public final ImageView profileImage;

  private ParticipantListItemBinding(@NonNull ParticipantListItemView rootView,
      @NonNull ImageView goToParticipant, @NonNull TextView initialsIfNeeded,
      @Nullable LinearLayout layoutWeight, @Nullable TextView participantEmail,
      @NonNull TextView participantName, @Nullable TextView participantOffice,
      @Nullable TextView participantPhone, @Nullable TextView participantRole,
      @NonNull ImageView profileImage, @NonNull RelativeLayout profileImageLayout) {
    this.rootView = rootView;
    this.goToParticipant = goToParticipant;
    this.initialsIfNeeded = initialsIfNeeded;
    this.layoutWeight = layoutWeight;
    this.participantEmail = participantEmail;
    this.participantName = participantName;
    this.participantOffice = participantOffice;
    this.participantPhone = participantPhone;
    this.profileImage = profileImage;
  }

  @Override
  @NonNull
  public ParticipantListItemView getRoot() {
    return rootView;
  }

  /**
   * The root must be a ParticipantListItemView, otherwise the cast at construction throws
   * ClassCastException.
   */
  @NonNull
  public static ParticipantListItemBinding bind(@NonNull View rootView) {
    // Looks up each view in turn; the id of the first missing required one is reported below.
    int id;
    missingId: {
      id = R.id.go_to_participant;
      ImageView goToParticipant = rootView.findViewById(id);
      if (goToParticipant == null) {
        break missingId;
      }

      id = R.id.initials_if_needed;
      TextView initialsIfNeeded = rootView.findViewById(id);
      if (initialsIfNeeded == null) {
        break missingId;
      }

      // Optional lookup: it does not set id and has no null check, so a missing view leaves this
      // null instead of aborting. The id reported on failure is therefore always a required one.
      LinearLayout layoutWeight = rootView.findViewById(R.id.layout_weight);

      TextView participantEmail = rootView.findViewById(R.id.participant_email);

      // Required lookups set id before searching, so the exception names this view and not the
      // earlier initials_if_needed.
      id = R.id.participant_name;
      TextView participantName = rootView.findViewById(id);
      if (participantName == null) {
        break missingId;
      }

      TextView participantOffice = rootView.findViewById(R.id.participant_office);

      TextView participantPhone = rootView.findViewById(R.id.participant_phone);

      TextView participantRole = rootView.findViewById(R.id.participant_role);

      id = R.id.profile_image;
      ImageView profileImage = rootView.findViewById(id);
      if (profileImage == null) {
        break missingId;
      }

      // Checked last, so a row missing both profile_image and profile_image_layout reports
      // profile_image, the first of the two to fail.
      id = R.id.profile_image_layout;
      RelativeLayout profileImageLayout = rootView.findViewById(id);
      if (profileImageLayout == null) {
        break missingId;
      }

      return new ParticipantListItemBinding((ParticipantListItemView) rootView, goToParticipant,
          initialsIfNeeded, layoutWeight, participantEmail, participantName, participantOffice,
          participantPhone, participantRole, profileImage, profileImageLayout);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

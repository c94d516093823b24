/*
 * Binds the participant overview screen, a LinearLayout holding the participant's name, email,
 * phone, profile picture and social-media containers. It also holds six text fields (company,
 * industry, job, office, programme, year of completion), each paired with a LinearLayout field of
 * the matching name. inflate creates view_participant_overview and passes its root to bind. bind
 * resolves twenty-two child IDs in a fixed order and either returns a fully populated binding or
 * throws a NullPointerException naming the first ID not found.
 */
package com.calrizo.calrizo.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.calrizo.calrizo.ui.common.profilepicture.ProfilePictureCommons;
import com.calrizo.raumgestalter.R;

public final class ViewParticipantOverviewBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView company;

  @NonNull
  public final LinearLayout companyLayout;

  @NonNull
  public final TextView emailLabel;

  @NonNull
  public final TextView industry;

  @NonNull
  public final LinearLayout industryLayout;

  @NonNull
  public final TextView job;

  @NonNull
  public final LinearLayout jobLayout;

  @NonNull
  public final TextView office;

  @NonNull
  public final LinearLayout officeLayout;

  @NonNull
  public final TextView participantEmail;

  @NonNull
  public final TextView participantName;

  @NonNull
  public final TextView participantPhone;

  @NonNull
  public final ProfilePictureCommons profilePictureCommons;

  @NonNull
  public final TextView programme;

  @NonNull
  public final LinearLayout programmeLayout;

  @NonNull
  public final LinearLayout socialMediaPlaceholder;

  @NonNull
  public final LinearLayout socialMediaSection;

  @NonNull
  public final TextView yearOfCompletion;

  @NonNull
  public final LinearLayout yearOfCompletionLayout;

  /**
   * Three of the twenty-two children are required but not kept: layoutParticipantEmail,
   * layoutParticipantPhone and participantRole. The constructor stores the remaining nineteen plus
   * the root.
   */
  private ViewParticipantOverviewBinding(@NonNull LinearLayout rootView,
      @NonNull TextView company, @NonNull LinearLayout companyLayout,
      @NonNull TextView emailLabel, @NonNull TextView industry,
      @NonNull LinearLayout industryLayout, @NonNull TextView job,
      @NonNull LinearLayout jobLayout, @NonNull LinearLayout layoutParticipantEmail,
      @NonNull LinearLayout layoutParticipantPhone, @NonNull TextView office,
      @NonNull LinearLayout officeLayout, @NonNull TextView participantEmail,
      @NonNull TextView participantName, @NonNull TextView participantPhone,
      @NonNull TextView participantRole, @NonNull ProfilePictureCommons profilePictureCommons,
      @NonNull TextView programme, @NonNull LinearLayout programmeLayout,
      @NonNull LinearLayout socialMediaPlaceholder, @NonNull LinearLayout socialMediaSection,
      @NonNull TextView yearOfCompletion, @NonNull LinearLayout yearOfCompletionLayout) {
    this.rootView = rootView;
    this.company = company;
    this.companyLayout = companyLayout;
    this.emailLabel = emailLabel;
    this.industry = industry;
    this.industryLayout = industryLayout;
    this.job = job;
    this.jobLayout = jobLayout;
    this.office = office;
    this.officeLayout = officeLayout;
    this.participantEmail = participantEmail;
    this.participantName = participantName;
    this.participantPhone = participantPhone;
    this.profilePictureCommons = profilePictureCommons;
    this.programme = programme;
    this.programmeLayout = programmeLayout;
    this.socialMediaPlaceholder = socialMediaPlaceholder;
    this.socialMediaSection = socialMediaSection;
    this.yearOfCompletion = yearOfCompletion;
    this.yearOfCompletionLayout = yearOfCompletionLayout;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates without attaching so the returned view is the layout's own root. With attachment the
   * inflater would return parent, and bind would then search parent's whole subtree and cast
   * parent to LinearLayout.
   */
  @NonNull
  public static ViewParticipantOverviewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.view_participant_overview, parent, false);
    // Attachment happens before bind, so a binding failure leaves the freshly inflated view
    // already added to parent.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewParticipantOverviewBinding bind(@NonNull View rootView) {
    int id;
    // id is reassigned before every lookup, so the exception thrown after this block names the
    // last ID tried, which is the first missing one in this order. For example, if
    // social_media_placeholder and year_of_completion are both absent, the message names
    // social_media_placeholder.
    missingId: {
      id = R.id.company;
      TextView company = rootView.findViewById(id);
      if (company == null) {
        break missingId;
      }

      id = R.id.company_layout;
      LinearLayout companyLayout = rootView.findViewById(id);
      if (companyLayout == null) {
        break missingId;
      }

      id = R.id.email_label;
      TextView emailLabel = rootView.findViewById(id);
      if (emailLabel == null) {
        break missingId;
      }

      id = R.id.industry;
      TextView industry = rootView.findViewById(id);
      if (industry == null) {
        break missingId;
      }

      id = R.id.industry_layout;
      LinearLayout industryLayout = rootView.findViewById(id);
      if (industryLayout == null) {
        break missingId;
      }

      id = R.id.job;
      TextView job = rootView.findViewById(id);
      if (job == null) {
        break missingId;
      }

      id = R.id.job_layout;
      LinearLayout jobLayout = rootView.findViewById(id);
      if (jobLayout == null) {
        break missingId;
      }

      // The email and phone wrapper layouts are checked even though the binding drops them, so
      // removing either from the layout makes bind fail.
      id = R.id.layout_participant_email;
      LinearLayout layoutParticipantEmail = rootView.findViewById(id);
      if (layoutParticipantEmail == null) {
        break missingId;
      }

      id = R.id.layout_participant_phone;
      LinearLayout layoutParticipantPhone = rootView.findViewById(id);
      if (layoutParticipantPhone == null) {
        break missingId;
      }

      id = R.id.office;
      TextView office = rootView.findViewById(id);
      if (office == null) {
        break missingId;
      }

      id = R.id.office_layout;
      LinearLayout officeLayout = rootView.findViewById(id);
      if (officeLayout == null) {
        break missingId;
      }

      id = R.id.participant_email;
      TextView participantEmail = rootView.findViewById(id);
      if (participantEmail == null) {
        break missingId;
      }

      id = R.id.participant_name;
      TextView participantName = rootView.findViewById(id);
      if (participantName == null) {
        break missingId;
      }

      id = R.id.participant_phone;
      TextView participantPhone = rootView.findViewById(id);
      if (participantPhone == null) {
        break missingId;
      }

      // participant_role must exist for bind to succeed, yet the constructor keeps no field for
      // it. Callers reach it only through the root.
      id = R.id.participant_role;
      TextView participantRole = rootView.findViewById(id);
      if (participantRole == null) {
        break missingId;
      }

      // findViewById is generic, so the cast to ProfilePictureCommons happens at this assignment.
      // Another view class under this ID throws ClassCastException here rather than following the
      // missing-ID path.
      id = R.id.profile_picture_commons;
      ProfilePictureCommons profilePictureCommons = rootView.findViewById(id);
      if (profilePictureCommons == null) {
        break missingId;
      }

      id = R.id.programme;
      TextView programme = rootView.findViewById(id);
      if (programme == null) {
        break missingId;
      }

      id = R.id.programme_layout;
      LinearLayout programmeLayout = rootView.findViewById(id);
      if (programmeLayout == null) {
        break missingId;
      }

      // Both social-media containers are required and exposed as separate LinearLayout fields. A
      // layout variant lacking either one cannot be bound.
      id = R.id.social_media_placeholder;
      LinearLayout socialMediaPlaceholder = rootView.findViewById(id);
      if (socialMediaPlaceholder == null) {
        break missingId;
      }

      id = R.id.social_media_section;
      LinearLayout socialMediaSection = rootView.findViewById(id);
      if (socialMediaSection == null) {
        break missingId;
      }

      id = R.id.year_of_completion;
      TextView yearOfCompletion = rootView.findViewById(id);
      if (yearOfCompletion == null) {
        break missingId;
      }

      id = R.id.year_of_completion_layout;
      LinearLayout yearOfCompletionLayout = rootView.findViewById(id);
      if (yearOfCompletionLayout == null) {
        break missingId;
      }

      // The root is cast to LinearLayout only after all twenty-two lookups succeed, so a root of
      // another type surfaces as ClassCastException, not as the missing-view error.
      return new ViewParticipantOverviewBinding((LinearLayout) rootView, company, companyLayout,
          emailLabel, industry, industryLayout, job, jobLayout, layoutParticipantEmail,
          layoutParticipantPhone, office, officeLayout, participantEmail, participantName,
          participantPhone, participantRole, profilePictureCommons, programme, programmeLayout,
          socialMediaPlaceholder, socialMediaSection, yearOfCompletion, yearOfCompletionLayout);
    }
    // The name comes from the root's Resources and is the full package:type/entry name of the
    // failing ID, so the message identifies the view by name rather than by number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

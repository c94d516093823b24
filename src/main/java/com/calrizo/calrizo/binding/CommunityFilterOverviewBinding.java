/*
 * Turns the community filter overview layout into typed references to its five navigation rows and
 * their badge views. inflate builds the layout from view_community_filter_overview, optionally
 * adds it to a parent, and always passes the root to bind, so both entry points end in the same
 * lookups. bind checks fifteen ids in a fixed order, including the four arrow images and the
 * programs arrow, and either returns a binding or throws for the first id it cannot find. The root
 * must be a LinearLayout, because bind casts it.
 */
package com.calrizo.calrizo.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.calrizo.calrizo.ui.common.views.other.BadgeLayout;
import com.calrizo.raumgestalter.R;

public final class CommunityFilterOverviewBinding implements ViewBinding {
  /**
   * Kept private and reached only through getRoot, which returns the top-level LinearLayout.
   */
  @NonNull
  private final LinearLayout rootView;

  /**
   * Like every public field here, this is non-null once bind succeeds, because bind throws rather
   * than build a binding with a missing view.
   */
  @NonNull
  public final BadgeLayout companyBadge;

  /**
   * Each goTo field holds the RelativeLayout found under the matching go_to_* id.
   */
  @NonNull
  public final RelativeLayout goToCompanies;

  @NonNull
  public final RelativeLayout goToIndustries;

  @NonNull
  public final RelativeLayout goToJobs;

  @NonNull
  public final RelativeLayout goToOffices;

  @NonNull
  public final RelativeLayout goToPrograms;

  @NonNull
  public final BadgeLayout industriesBadge;

  @NonNull
  public final BadgeLayout jobBadge;

  @NonNull
  public final BadgeLayout officesBadge;

  @NonNull
  public final BadgeLayout programmeBadge;

  /**
   * Private, so instances come only from bind, which has already verified every argument before
   * calling it.
   */
  private CommunityFilterOverviewBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView companiesArrow, @NonNull BadgeLayout companyBadge,
      @NonNull RelativeLayout goToCompanies, @NonNull RelativeLayout goToIndustries,
      @NonNull RelativeLayout goToJobs, @NonNull RelativeLayout goToOffices,
      @NonNull RelativeLayout goToPrograms, @NonNull ImageView industriesArrow,
      @NonNull BadgeLayout industriesBadge, @NonNull BadgeLayout jobBadge,
      @NonNull ImageView jobsArrow, @NonNull ImageView officesArrow,
      @NonNull BadgeLayout officesBadge, @NonNull BadgeLayout programmeBadge,
      @NonNull ImageView programsArrow) {
    this.rootView = rootView;
    this.companyBadge = companyBadge;
    this.goToCompanies = goToCompanies;
    this.goToIndustries = goToIndustries;
    this.goToJobs = goToJobs;
    this.goToOffices = goToOffices;
    this.goToPrograms = goToPrograms;
    this.industriesBadge = industriesBadge;
    this.jobBadge = jobBadge;
    this.officesBadge = officesBadge;
    this.programmeBadge = programmeBadge;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * The inflater is always told not to attach, so the parent only supplies layout parameters;
   * adding to the parent is a separate explicit step, and bind runs on the same root either way.
   */
  @NonNull
  public static CommunityFilterOverviewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.view_community_filter_overview, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CommunityFilterOverviewBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    // A labelled block rather than early returns lets all fifteen checks share the single error
    // path below.
    missingId: {
      // Lookup order decides which id is reported: if both company_badge and go_to_jobs are
      // missing, the company_badge check breaks first and the exception names it.
      id = R.id.companies_arrow;
      ImageView companiesArrow = rootView.findViewById(id);
      if (companiesArrow == null) {
        break missingId;
      }

      id = R.id.company_badge;
      BadgeLayout companyBadge = rootView.findViewById(id);
      if (companyBadge == null) {
        break missingId;
      }

      id = R.id.go_to_companies;
      RelativeLayout goToCompanies = rootView.findViewById(id);
      if (goToCompanies == null) {
        break missingId;
      }

      id = R.id.go_to_industries;
      RelativeLayout goToIndustries = rootView.findViewById(id);
      if (goToIndustries == null) {
        break missingId;
      }

      id = R.id.go_to_jobs;
      RelativeLayout goToJobs = rootView.findViewById(id);
      if (goToJobs == null) {
        break missingId;
      }

      id = R.id.go_to_offices;
      RelativeLayout goToOffices = rootView.findViewById(id);
      if (goToOffices == null) {
        break missingId;
      }

      id = R.id.go_to_programs;
      RelativeLayout goToPrograms = rootView.findViewById(id);
      if (goToPrograms == null) {
        break missingId;
      }

      id = R.id.industries_arrow;
      ImageView industriesArrow = rootView.findViewById(id);
      if (industriesArrow == null) {
        break missingId;
      }

      id = R.id.industries_badge;
      BadgeLayout industriesBadge = rootView.findViewById(id);
      if (industriesBadge == null) {
        break missingId;
      }

      id = R.id.job_badge;
      BadgeLayout jobBadge = rootView.findViewById(id);
      if (jobBadge == null) {
        break missingId;
      }

      id = R.id.jobs_arrow;
      ImageView jobsArrow = rootView.findViewById(id);
      if (jobsArrow == null) {
        break missingId;
      }

      id = R.id.offices_arrow;
      ImageView officesArrow = rootView.findViewById(id);
      if (officesArrow == null) {
        break missingId;
      }

      id = R.id.offices_badge;
      BadgeLayout officesBadge = rootView.findViewById(id);
      if (officesBadge == null) {
        break missingId;
      }

      id = R.id.programme_badge;
      BadgeLayout programmeBadge = rootView.findViewById(id);
      if (programmeBadge == null) {
        break missingId;
      }

      id = R.id.programs_arrow;
      ImageView programsArrow = rootView.findViewById(id);
      if (programsArrow == null) {
        break missingId;
      }

      // Reached only after every lookup succeeded; the cast throws ClassCastException if the root
      // is not a LinearLayout.
      return new CommunityFilterOverviewBinding((LinearLayout) rootView, companiesArrow,
          companyBadge, goToCompanies, goToIndustries, goToJobs, goToOffices, goToPrograms,
          industriesArrow, industriesBadge, jobBadge, jobsArrow, officesArrow, officesBadge,
          programmeBadge, programsArrow);
    }
    // getResourceName returns the full package:type/entry form, so the message ends in id/
    // followed by the missing entry name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

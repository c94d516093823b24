/*
 * Inflates or binds the schedule screen, a LinearLayout root containing an app bar, filter
 * controls, a month label, a go-to-today icon, a refresh container with a RecyclerView and, in
 * some layouts, a custom calendar view. bind walks the IDs in a fixed order and stops at the first
 * absent required view, reporting its resource name in a NullPointerException. The calendar is the
 * one lookup allowed to return null, so its field is marked Nullable and callers must check it
 * before use.
 */
package com.calrizo.calrizo.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.appbar.AppBarLayout;
import com.calrizo.calrizo.ui.module.schedule.views.MaterialCalendarCustomView;
import com.calrizo.raumgestalter.R;

public final class ScheduleFragmentBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView filterEvents;

  @NonNull
  public final RelativeLayout filterEventsBtn;

  @NonNull
  public final RelativeLayout filterModules;

  @NonNull
  public final TextView filterMonth;

  @NonNull
  public final ImageView goToCurrentDay;

  /**
   * Null when the inflated layout variant has no R.id.material_calendar_view; every other field is
   * non-null once bind returns.
   */
  @Nullable
  public final MaterialCalendarCustomView materialCalendarView;

  @NonNull
  public final SwipeRefreshLayout refreshSchedule;

  @NonNull
  public final RecyclerView rvSchedule;

  /**
   * Takes the app bar, main content and more-options views as arguments without storing them, so
   * in bind those three serve only as presence checks.
   */
  private ScheduleFragmentBinding(@NonNull LinearLayout rootView, @NonNull AppBarLayout appbar,
      @NonNull ImageView filterEvents, @NonNull RelativeLayout filterEventsBtn,
      @NonNull RelativeLayout filterModules, @NonNull TextView filterMonth,
      @NonNull ImageView goToCurrentDay, @NonNull CoordinatorLayout mainContent,
      @Nullable MaterialCalendarCustomView materialCalendarView,
      @NonNull RelativeLayout moreOptionLayout, @NonNull SwipeRefreshLayout refreshSchedule,
      @NonNull RecyclerView rvSchedule) {
    this.rootView = rootView;
    this.filterEvents = filterEvents;
    this.filterEventsBtn = filterEventsBtn;
    this.filterModules = filterModules;
    this.filterMonth = filterMonth;
    this.goToCurrentDay = goToCurrentDay;
    this.materialCalendarView = materialCalendarView;
    this.refreshSchedule = refreshSchedule;
    this.rvSchedule = rvSchedule;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ScheduleFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Detached inflation keeps the returned view the LinearLayout root; addView then attaches it
    // when asked, which needs a non-null parent.
    View root = inflater.inflate(R.layout.fragment_schedule, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ScheduleFragmentBinding bind(@NonNull View rootView) {
    // On a missing required view, id holds its ID for the exception message.
    int id;
    missingId: {
      // Order matters for the error: the first null lookup in this sequence is the ID named in the
      // exception.
      id = R.id.appbar;
      AppBarLayout appbar = rootView.findViewById(id);
      if (appbar == null) {
        break missingId;
      }

      id = R.id.filter_events;
      ImageView filterEvents = rootView.findViewById(id);
      if (filterEvents == null) {
        break missingId;
      }

      id = R.id.filter_events_btn;
      RelativeLayout filterEventsBtn = rootView.findViewById(id);
      if (filterEventsBtn == null) {
        break missingId;
      }

      id = R.id.filter_modules;
      RelativeLayout filterModules = rootView.findViewById(id);
      if (filterModules == null) {
        break missingId;
      }

      id = R.id.filter_month;
      TextView filterMonth = rootView.findViewById(id);
      if (filterMonth == null) {
        break missingId;
      }

      id = R.id.go_to_current_day;
      ImageView goToCurrentDay = rootView.findViewById(id);
      if (goToCurrentDay == null) {
        break missingId;
      }

      id = R.id.main_content;
      CoordinatorLayout mainContent = rootView.findViewById(id);
      if (mainContent == null) {
        break missingId;
      }

      // Optional view, absent in some layout variants.
      MaterialCalendarCustomView materialCalendarView =
          rootView.findViewById(R.id.material_calendar_view);

      // The calendar lookup above leaves id untouched, so its absence never reaches the exception;
      // required checking resumes here with more_option_layout.
      id = R.id.more_option_layout;
      RelativeLayout moreOptionLayout = rootView.findViewById(id);
      if (moreOptionLayout == null) {
        break missingId;
      }

      id = R.id.refresh_schedule;
      SwipeRefreshLayout refreshSchedule = rootView.findViewById(id);
      if (refreshSchedule == null) {
        break missingId;
      }

      id = R.id.rv_schedule;
      RecyclerView rvSchedule = rootView.findViewById(id);
      if (rvSchedule == null) {
        break missingId;
      }

      // The cast requires a LinearLayout root; materialCalendarView is passed through as found,
      // possibly null.
      return new ScheduleFragmentBinding((LinearLayout) rootView, appbar, filterEvents,
          filterEventsBtn, filterModules, filterMonth, goToCurrentDay, mainContent,
          materialCalendarView, moreOptionLayout, refreshSchedule, rvSchedule);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Binds a section-list view whose root is a CoordinatorLayout holding an empty-state text, a
 * RecyclerView and a swipe-refresh container. bind takes the root itself as the main content
 * instead of looking it up. It then checks the child IDs in order and throws, naming the first
 * absent one.
 */
package com.calrizo.calrizo.binding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;

import com.calrizo.raumgestalter.R;

public final class SectionListBinding implements ViewBinding {
  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final TextView emptyView;

  /**
   * Read from the ID rv_section_list, so the field name and the layout ID differ.
   */
  @NonNull
  public final RecyclerView sectionList;

  @NonNull
  public final SwipeRefreshLayout swipeSectionsList;

  /**
   * mainContent is the same object as rootView and is not kept in a separate field.
   */
  private SectionListBinding(@NonNull CoordinatorLayout rootView, @NonNull TextView emptyView,
      @NonNull CoordinatorLayout mainContent, @NonNull RecyclerView sectionList,
      @NonNull SwipeRefreshLayout swipeSectionsList) {
    this.rootView = rootView;
    this.emptyView = emptyView;
    this.sectionList = sectionList;
    this.swipeSectionsList = swipeSectionsList;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SectionListBinding bind(@NonNull View rootView) {
    // On a missing required view, id holds its ID for the exception message.
    int id;
    missingId: {
      id = R.id.empty;
      TextView emptyView = rootView.findViewById(id);
      if (emptyView == null) {
        break missingId;
      }

      // A root cast rather than a lookup: it cannot be null here and leaves id unchanged, but a
      // root of another type throws ClassCastException before the list lookups.
      CoordinatorLayout mainContent = (CoordinatorLayout) rootView;

      id = R.id.rv_section_list;
      RecyclerView sectionList = rootView.findViewById(id);
      if (sectionList == null) {
        break missingId;
      }

      id = R.id.swipe_sections_list;
      SwipeRefreshLayout swipeSectionsList = rootView.findViewById(id);
      if (swipeSectionsList == null) {
        break missingId;
      }

      return new SectionListBinding((CoordinatorLayout) rootView, emptyView, mainContent,
          sectionList, swipeSectionsList);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

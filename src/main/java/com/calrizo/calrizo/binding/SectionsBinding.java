/*
 * Binds the sections screen under a CoordinatorLayout root. bind treats only the create button and
 * the sections placeholder as required. The app bar, arrows, divider, list placeholder, weight
 * layout and complete bar are looked up but left null when absent. The complete bar is an included
 * layout, so its root is handed to CompleteSectionBinding.bind and exposed as a nested binding
 * rather than as a plain view.
 */
package com.calrizo.calrizo.binding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.calrizo.calrizo.ui.module.content.contentplaceholder.views.NavigationArrowsView;
import com.calrizo.raumgestalter.R;

public final class SectionsBinding implements ViewBinding {
  @NonNull
  private final CoordinatorLayout rootView;

  @Nullable
  public final NavigationArrowsView arrowLayout;

  @NonNull
  public final FloatingActionButton fabCreate;

  @Nullable
  public final LinearLayout layoutWeight;

  @Nullable
  public final View sectionsDivider;

  @Nullable
  public final FrameLayout sectionsListPlaceholder;

  @NonNull
  public final FrameLayout sectionsPlaceholder;

  /**
   * Nested binding for the complete bar, or null when the layout has no
   * view_sections_complete_bar.
   */
  @Nullable
  public final CompleteSectionBinding sectionsCompleteBar;

  private SectionsBinding(@NonNull CoordinatorLayout rootView,
      @Nullable AppBarLayout appBar, @Nullable NavigationArrowsView arrowLayout,
      @NonNull FloatingActionButton fabCreate, @Nullable LinearLayout layoutWeight,
      @Nullable View sectionsDivider, @Nullable FrameLayout sectionsListPlaceholder,
      @NonNull FrameLayout sectionsPlaceholder,
      @Nullable CompleteSectionBinding sectionsCompleteBar) {
    this.rootView = rootView;
    this.arrowLayout = arrowLayout;
    this.fabCreate = fabCreate;
    this.layoutWeight = layoutWeight;
    this.sectionsDivider = sectionsDivider;
    this.sectionsListPlaceholder = sectionsListPlaceholder;
    this.sectionsPlaceholder = sectionsPlaceholder;
    this.sectionsCompleteBar = sectionsCompleteBar;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  /**
   * The root must be a CoordinatorLayout for the cast at construction to succeed.
   */
  @NonNull
  public static SectionsBinding bind(@NonNull View rootView) {
    // Looks up each view in turn; only the fab and the sections placeholder are required, the id
    // of the first missing one is reported below.
    int id;
    missingId: {
      // Optional lookups like this one never touch id, so if fab_create is missing the reported id
      // is fab_create, whichever optional views were found.
      AppBarLayout appBar = rootView.findViewById(R.id.appbar);

      NavigationArrowsView arrowLayout = rootView.findViewById(R.id.arrow_layout);

      id = R.id.fab_create;
      FloatingActionButton fabCreate = rootView.findViewById(id);
      if (fabCreate == null) {
        break missingId;
      }

      LinearLayout layoutWeight = rootView.findViewById(R.id.layout_weight);

      View sectionsDivider = rootView.findViewById(R.id.sections_divider);

      FrameLayout sectionsListPlaceholder = rootView.findViewById(R.id.sections_list_placeholder);

      id = R.id.sections_placeholder;
      FrameLayout sectionsPlaceholder = rootView.findViewById(id);
      if (sectionsPlaceholder == null) {
        break missingId;
      }

      CompleteSectionBinding sectionsCompleteBar;
      // Only the included layout's root is found here and its children are bound by
      // CompleteSectionBinding.bind; a missing root gives null instead of an exception.
      View viewSectionsCompleteBar = rootView.findViewById(R.id.view_sections_complete_bar);
      if (viewSectionsCompleteBar == null) {
        sectionsCompleteBar = null;
      } else {
        sectionsCompleteBar = CompleteSectionBinding.bind(viewSectionsCompleteBar);
      }

      // The optional references may be null in any combination; only fabCreate and
      // sectionsPlaceholder are guaranteed non-null.
      return new SectionsBinding((CoordinatorLayout) rootView, appBar, arrowLayout, fabCreate,
          layoutWeight, sectionsDivider, sectionsListPlaceholder, sectionsPlaceholder,
          sectionsCompleteBar);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

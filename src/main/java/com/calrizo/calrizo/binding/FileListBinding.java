/*
 * Binds a file list screen: a CoordinatorLayout root holding a refreshable RecyclerView, a create
 * button, a badge count, a coming-soon button, and an empty-state layout with a sync button. bind
 * checks each required ID in turn and throws on the first missing one, but fetches the two column
 * views without checks. The root is cast to CoordinatorLayout twice, once as the root and once as
 * viewSwipeToRefresh, so both refer to the same object.
 */
package com.calrizo.calrizo.binding;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.calrizo.calrizo.ui.module.content.filetype.adapter.TabletColumnNamesView;
import com.calrizo.raumgestalter.R;

@SuppressWarnings("ALL")
public final class FileListBinding implements ViewBinding {
  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final Button btnComingSoon;

  /**
   * The only nullable field. It holds whatever findViewById returned for column_names, so callers
   * must check for null before use.
   */
  @Nullable
  public final TabletColumnNamesView columnNamesView;

  @NonNull
  public final TextView empty;

  @NonNull
  public final RelativeLayout emptySyncLayout;

  @NonNull
  public final FloatingActionButton fabCreate;

  @NonNull
  public final TextView fileBadgeCount;

  /**
   * A SwipeRefreshLayout found by the refresh_group ID; it is distinct from the root
   * CoordinatorLayout that is passed as viewSwipeToRefresh.
   */
  @NonNull
  public final SwipeRefreshLayout refreshGroup;

  @NonNull
  public final RecyclerView rvGroupFiles;

  private FileListBinding(@NonNull CoordinatorLayout rootView, @NonNull Button btnComingSoon,
      @Nullable View columnDivider, @Nullable TabletColumnNamesView columnNamesView,
      @NonNull TextView empty, @NonNull RelativeLayout emptySyncLayout,
      @NonNull FloatingActionButton fabCreate, @NonNull TextView fileBadgeCount,
      @NonNull SwipeRefreshLayout refreshGroup, @NonNull CoordinatorLayout viewSwipeToRefresh,
      @NonNull RecyclerView rvGroupFiles, @NonNull ImageView syncButtonEmpty) {
    this.rootView = rootView;
    this.btnComingSoon = btnComingSoon;
    this.columnNamesView = columnNamesView;
    this.empty = empty;
    this.emptySyncLayout = emptySyncLayout;
    this.fabCreate = fabCreate;
    this.fileBadgeCount = fileBadgeCount;
    this.refreshGroup = refreshGroup;
    this.rvGroupFiles = rvGroupFiles;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FileListBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // btn_coming_soon is checked first, so if none of the children are present the error names
      // this ID.
      id = R.id.btn_coming_soon;
      Button btnComingSoon = rootView.findViewById(id);
      if (btnComingSoon == null) {
        break missingId;
      }

      // The column views exist only in some layout variants, so they may be null.
      View columnDivider = rootView.findViewById(R.id.column_divider);
      // id is not updated for these optional lookups, so they can never be the ID reported in the
      // missing-view message.
      TabletColumnNamesView columnNamesView = rootView.findViewById(R.id.column_names);
      id = R.id.empty;
      TextView empty = rootView.findViewById(id);
      if (empty == null) {
        break missingId;
      }

      id = R.id.empty_sync_layout;
      RelativeLayout emptySyncLayout = rootView.findViewById(id);
      if (emptySyncLayout == null) {
        break missingId;
      }

      id = R.id.fab_create;
      FloatingActionButton fabCreate = rootView.findViewById(id);
      if (fabCreate == null) {
        break missingId;
      }

      id = R.id.file_badge_count;
      TextView fileBadgeCount = rootView.findViewById(id);
      if (fileBadgeCount == null) {
        break missingId;
      }

      id = R.id.refresh_group;
      SwipeRefreshLayout refreshGroup = rootView.findViewById(id);
      if (refreshGroup == null) {
        break missingId;
      }

      // Casting here, between lookups, means a root that is not a CoordinatorLayout passes the six
      // earlier required checks and then fails with ClassCastException before rv_group_files is
      // examined.
      CoordinatorLayout viewSwipeToRefresh = (CoordinatorLayout) rootView;

      id = R.id.rv_group_files;
      RecyclerView rvGroupFiles = rootView.findViewById(id);
      if (rvGroupFiles == null) {
        break missingId;
      }

      id = R.id.sync_button_empty;
      ImageView syncButtonEmpty = rootView.findViewById(id);
      if (syncButtonEmpty == null) {
        break missingId;
      }

      // columnDivider and columnNamesView are passed through even when null, matching their
      // @Nullable constructor parameters.
      return new FileListBinding((CoordinatorLayout) rootView, btnComingSoon, columnDivider,
          columnNamesView, empty, emptySyncLayout, fabCreate, fileBadgeCount, refreshGroup,
          viewSwipeToRefresh, rvGroupFiles, syncButtonEmpty);
    }
    // id is the last required ID assigned before the break; for example, it is sync_button_empty
    // if every other required view was found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Binds the recent-files activity layout, exposing the empty-state text, the RecyclerView of
 * recent files, a SwipeRefreshLayout and a nested CardToolbarBinding. inflate builds the tree from
 * activity_recent_files and hands it to bind. bind requires appbar, empty, rv_recent_files,
 * swipe_recent_files and toolbar in that order, then binds the toolbar's own views through
 * CardToolbarBinding.
 */
package com.calrizo.calrizo.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.google.android.material.appbar.AppBarLayout;
import com.calrizo.raumgestalter.R;

import androidx.viewbinding.ViewBinding;

public final class RecentFilesBinding implements ViewBinding {
  /**
   * Typed as a plain View, unlike the other bindings in this package. bind therefore passes its
   * argument through without a cast and accepts any root type.
   */
  @NonNull
  private final View rootView;

  @NonNull
  public final TextView empty;

  @NonNull
  public final RecyclerView recentFiles;

  @NonNull
  public final SwipeRefreshLayout swipeRecentFiles;

  @NonNull
  public final CardToolbarBinding toolbar;

  private RecentFilesBinding(@NonNull View rootView, @NonNull AppBarLayout appbar,
      @NonNull TextView empty, @NonNull RecyclerView recentFiles,
      @NonNull SwipeRefreshLayout swipeRecentFiles, @NonNull CardToolbarBinding toolbar) {
    this.rootView = rootView;
    this.empty = empty;
    this.recentFiles = recentFiles;
    this.swipeRecentFiles = swipeRecentFiles;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static RecentFilesBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and no attachment, so the returned root has no
    // container-derived layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RecentFilesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_recent_files, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RecentFilesBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // appbar must be present but is not kept as a field. Because it is checked first, its
      // absence is reported before any other view.
      id = R.id.appbar;
      AppBarLayout appbar = rootView.findViewById(id);
      if (appbar == null) {
        break missingId;
      }

      id = R.id.empty;
      TextView empty = rootView.findViewById(id);
      if (empty == null) {
        break missingId;
      }

      id = R.id.rv_recent_files;
      RecyclerView recentFiles = rootView.findViewById(id);
      if (recentFiles == null) {
        break missingId;
      }

      id = R.id.swipe_recent_files;
      SwipeRefreshLayout swipeRecentFiles = rootView.findViewById(id);
      if (swipeRecentFiles == null) {
        break missingId;
      }

      id = R.id.toolbar;
      View toolbar = rootView.findViewById(id);
      if (toolbar == null) {
        break missingId;
      }
      // Runs last, after the four plain lookups, so a missing appbar, empty text, list or swipe
      // layout is reported before the toolbar is bound.
      CardToolbarBinding binding_toolbar = CardToolbarBinding.bind(toolbar);

      return new RecentFilesBinding(rootView, appbar, empty, recentFiles, swipeRecentFiles,
          binding_toolbar);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

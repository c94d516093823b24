/*
 * Binds a text content screen. Its RelativeLayout root holds a swipe-to-refresh container, the
 * content text view, a file badge count, and an empty state with its own layout and sync image.
 * There is no inflate method, so the views must already exist. bind checks all six ids in a fixed
 * order and throws on the first one that is absent.
 */
package com.calrizo.calrizo.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;

import com.calrizo.calrizo.ui.module.content.textcontent.views.ContentTextView;
import com.calrizo.raumgestalter.R;

public final class SwipeContentTextBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Found under R.id.empty; unlike the other fields, its name does not follow its id.
   */
  @NonNull
  public final TextView emptyText;

  @NonNull
  public final RelativeLayout emptySyncLayout;

  @NonNull
  public final TextView fileBadgeCount;

  @NonNull
  public final SwipeRefreshLayout swipeContentText;

  @NonNull
  public final ContentTextView viewContentText;

  private SwipeContentTextBinding(@NonNull RelativeLayout rootView, @NonNull TextView emptyText,
      @NonNull RelativeLayout emptySyncLayout, @NonNull TextView fileBadgeCount,
      @NonNull SwipeRefreshLayout swipeContentText, @NonNull ImageView syncButtonEmpty,
      @NonNull ContentTextView viewContentText) {
    this.rootView = rootView;
    this.emptyText = emptyText;
    this.emptySyncLayout = emptySyncLayout;
    this.fileBadgeCount = fileBadgeCount;
    this.swipeContentText = swipeContentText;
    this.viewContentText = viewContentText;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * Takes an already inflated root; the cast to RelativeLayout at construction throws
   * ClassCastException if the root is of another type.
   */
  @NonNull
  public static SwipeContentTextBinding bind(@NonNull View rootView) {
    // Looks up each required view in turn; the id of the first missing one is reported below.
    int id;
    // Six lookups in order; if both empty and swipe_content_text are missing, empty is reported
    // because it is checked first.
    missingId: {
      id = R.id.empty;
      TextView emptyText = rootView.findViewById(id);
      if (emptyText == null) {
        break missingId;
      }

      id = R.id.empty_sync_layout;
      RelativeLayout emptySyncLayout = rootView.findViewById(id);
      if (emptySyncLayout == null) {
        break missingId;
      }

      id = R.id.file_badge_count;
      TextView fileBadgeCount = rootView.findViewById(id);
      if (fileBadgeCount == null) {
        break missingId;
      }

      id = R.id.swipe_content_text;
      SwipeRefreshLayout swipeContentText = rootView.findViewById(id);
      if (swipeContentText == null) {
        break missingId;
      }

      // Required like the others: a layout without sync_button_empty makes bind throw.
      id = R.id.sync_button_empty;
      ImageView syncButtonEmpty = rootView.findViewById(id);
      if (syncButtonEmpty == null) {
        break missingId;
      }

      id = R.id.view_content_text;
      ContentTextView viewContentText = rootView.findViewById(id);
      if (viewContentText == null) {
        break missingId;
      }

      return new SwipeContentTextBinding((RelativeLayout) rootView, emptyText, emptySyncLayout,
          fileBadgeCount, swipeContentText, syncButtonEmpty, viewContentText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

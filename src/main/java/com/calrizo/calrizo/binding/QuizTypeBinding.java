/*
 * Binds the quiz content screen: a RelativeLayout root with an empty-state text, an empty-sync
 * layout, a file badge count, a SwipeRefreshLayout and a QuizMainView. bind takes an existing view
 * and requires six ids in order, including sync_button_empty. It returns the binding with five
 * public views, and any missing id ends in a NullPointerException naming it.
 */
package com.calrizo.calrizo.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.calrizo.calrizo.ui.module.content.quiztype.views.QuizMainView;
import com.calrizo.raumgestalter.R;

import androidx.viewbinding.ViewBinding;

public final class QuizTypeBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView empty;

  @NonNull
  public final RelativeLayout emptySyncLayout;

  @NonNull
  public final TextView fileBadgeCount;

  @NonNull
  public final SwipeRefreshLayout swipeContentText;

  @NonNull
  public final QuizMainView viewContentText;

  private QuizTypeBinding(@NonNull RelativeLayout rootView, @NonNull TextView empty,
      @NonNull RelativeLayout emptySyncLayout, @NonNull TextView fileBadgeCount,
      @NonNull SwipeRefreshLayout swipeContentText, @NonNull ImageView syncButtonEmpty,
      @NonNull QuizMainView viewContentText) {
    this.rootView = rootView;
    this.empty = empty;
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

  @NonNull
  public static QuizTypeBinding bind(@NonNull View rootView) {
    int id;
    // A break from this labeled block skips the return and reaches the throw with id still set to
    // the failed lookup. For example, a missing file_badge_count produces a message ending in
    // id/file_badge_count.
    missingId: {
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

      // sync_button_empty must be present for bind to succeed, but the binding has no field for
      // it, so callers cannot reach it through this class.
      id = R.id.sync_button_empty;
      ImageView syncButtonEmpty = rootView.findViewById(id);
      if (syncButtonEmpty == null) {
        break missingId;
      }

      id = R.id.view_content_text;
      QuizMainView viewContentText = rootView.findViewById(id);
      if (viewContentText == null) {
        break missingId;
      }

      // Reached only when all six lookups returned non-null. The cast then needs rootView to be
      // the layout's RelativeLayout root.
      return new QuizTypeBinding((RelativeLayout) rootView, empty, emptySyncLayout, fileBadgeCount,
          swipeContentText, syncButtonEmpty, viewContentText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Wraps a RelativeLayout whose only required child is the empty TextView; bind does a single
 * lookup and, without a label block, throws directly when that view is missing.
 */
package com.calrizo.calrizo.binding;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.calrizo.raumgestalter.R;

@SuppressWarnings("ALL")
public final class EmptyStateBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView empty;

  private EmptyStateBinding(@NonNull RelativeLayout rootView, @NonNull TextView empty) {
    this.rootView = rootView;
    this.empty = empty;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static EmptyStateBinding bind(@NonNull View rootView) {
    // With only one lookup, the ID constant is used directly instead of an id variable; a missing
    // view yields a message ending in id/empty.
    TextView empty = rootView.findViewById(R.id.empty);
    if (empty == null) {
      String missingId = rootView.getResources().getResourceName(R.id.empty);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
    // Throws ClassCastException if the root is not a RelativeLayout.
    return new EmptyStateBinding((RelativeLayout) rootView, empty);
  }
}

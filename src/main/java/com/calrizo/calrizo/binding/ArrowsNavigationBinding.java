/*
 * Holds the two arrow image views of the arrows navigation layout, whose root is a FrameLayout.
 * bind first casts the root, then looks up left_arrow and right_arrow in that order. It throws
 * NullPointerException with the resource name of the first one missing. inflate inflates the
 * layout and calls bind.
 */
package com.calrizo.calrizo.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.calrizo.raumgestalter.R;

/**
 * A view binding for the view_arrows_navigation.xml layout.
 * This allows findViewById lookups to be done in a compile-time safe manner.
 */
public final class ArrowsNavigationBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ImageView leftArrow;

  @NonNull
  public final ImageView rightArrow;

  /**
   * rootLayout is the same object as rootView, produced by a cast in bind; only rootView is
   * stored.
   */
  private ArrowsNavigationBinding(@NonNull FrameLayout rootView, @NonNull FrameLayout rootLayout,
      @NonNull ImageView leftArrow, @NonNull ImageView rightArrow) {
    this.rootView = rootView;
    this.leftArrow = leftArrow;
    this.rightArrow = rightArrow;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ArrowsNavigationBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id for the error below.
    int id;
    missingId: {
      // The root itself serves as rootLayout, so it needs no lookup. A root that is not a
      // FrameLayout throws ClassCastException here, before any id is checked.
      FrameLayout rootLayout = (FrameLayout) rootView;

      id = R.id.left_arrow;
      ImageView leftArrow = rootView.findViewById(id);
      if (leftArrow == null) {
        break missingId;
      }

      id = R.id.right_arrow;
      ImageView rightArrow = rootView.findViewById(id);
      if (rightArrow == null) {
        break missingId;
      }

      return new ArrowsNavigationBinding((FrameLayout) rootView, rootLayout, leftArrow, rightArrow);
    }
    // id is either left_arrow or right_arrow, whichever lookup returned null first.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  @NonNull
  public static ArrowsNavigationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.view_arrows_navigation, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }
}

/*
 * Binds the inbox activity layout, whose root is a ConstraintLayout, and exposes only the nested
 * card toolbar as a CardToolbarBinding. bind requires app_bar, fragment_container and toolbar, in
 * that order. If one is missing it throws NullPointerException naming the first one not found.
 * Both inflate overloads end in bind.
 */
package com.calrizo.calrizo.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.google.android.material.appbar.AppBarLayout;
import com.calrizo.raumgestalter.R;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

public final class ActivityInboxBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final CardToolbarBinding toolbar;

  /**
   * appBar and fragmentContainer arrive only after bind has found them; of the views passed in,
   * just the root and the toolbar binding are kept.
   */
  private ActivityInboxBinding(@NonNull ConstraintLayout rootView, @NonNull AppBarLayout appBar,
      @NonNull FrameLayout fragmentContainer, @NonNull CardToolbarBinding toolbar) {
    this.rootView = rootView;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityInboxBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id for the error below.
    int id;
    missingId: {
      // If app_bar is missing, the later ids are never looked up and the error names app_bar.
      id = R.id.app_bar;
      AppBarLayout appBar = rootView.findViewById(id);
      if (appBar == null) {
        break missingId;
      }

      id = R.id.fragment_container;
      FrameLayout fragmentContainer = rootView.findViewById(id);
      if (fragmentContainer == null) {
        break missingId;
      }

      id = R.id.toolbar;
      View toolbar = rootView.findViewById(id);
      if (toolbar == null) {
        break missingId;
      }
      // The toolbar view itself is not stored; only the binding built over it is.
      CardToolbarBinding bindtoolbar = CardToolbarBinding.bind(toolbar);

      return new ActivityInboxBinding((ConstraintLayout) rootView, appBar, fragmentContainer,
          bindtoolbar);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  @NonNull
  public static ActivityInboxBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and without attaching, by way of the three-argument overload.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityInboxBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_inbox, parent, false);
    if (attachToParent) {
      // parent must be non-null here, because addView is called on it.
      parent.addView(root);
    }
    return bind(root);
  }
}

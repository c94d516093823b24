/*
 * Inflates or binds the activity_module_grades layout, rooted in a ConstraintLayout, and exposes
 * its toolbar as a nested CardToolbarBinding. An app bar, a fragment container and the toolbar
 * view must all exist. bind checks them in that order and wraps the toolbar only after it is
 * found.
 */
package com.calrizo.calrizo.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.google.android.material.appbar.AppBarLayout;
import com.calrizo.raumgestalter.R;
import androidx.viewbinding.ViewBinding;

public final class ModuleGradesBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final CardToolbarBinding toolbar;

  private ModuleGradesBinding(@NonNull ConstraintLayout rootView, @NonNull AppBarLayout appBar,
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
  public static ModuleGradesBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ModuleGradesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, when given, only supplies layout params here; addView attaches the inflated root
    // afterwards if requested.
    View root = inflater.inflate(R.layout.activity_module_grades, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ModuleGradesBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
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

      // Unlike in ItemDetailsBinding, the toolbar here is required: a missing toolbar view throws
      // rather than leaving the field null.
      id = R.id.toolbar;
      View toolbar = rootView.findViewById(id);
      if (toolbar == null) {
        break missingId;
      }
      // The nested bind runs only after the null check, so it always receives a non-null view; any
      // exception inside it propagates from CardToolbarBinding rather than from this block's error
      // path.
      CardToolbarBinding binding_toolbar = CardToolbarBinding.bind(toolbar);

      return new ModuleGradesBinding((ConstraintLayout) rootView, appBar, fragmentContainer,
          binding_toolbar);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

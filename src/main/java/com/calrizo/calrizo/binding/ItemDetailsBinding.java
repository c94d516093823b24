/*
 * Inflates or binds the activity_item_details layout, exposing a required ItemDetailsView and an
 * optional nested toolbar binding. The inflate overloads build the view tree and pass it to bind.
 * bind fails on a missing details view but records a missing toolbar as null, so callers must
 * null-check toolbar.
 */
package com.calrizo.calrizo.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.calrizo.calrizo.ui.module.fileactions.itemdetails.views.ItemDetailsView;
import com.calrizo.raumgestalter.R;

public final class ItemDetailsBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  @NonNull
  public final ItemDetailsView detailsView;

  @Nullable
  public final CardToolbarBinding toolbar;

  private ItemDetailsBinding(@NonNull View rootView, @NonNull ItemDetailsView detailsView,
      @Nullable CardToolbarBinding toolbar) {
    this.rootView = rootView;
    this.detailsView = detailsView;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemDetailsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach set to false still lets the parent supply layout params. Adding the
    // view afterwards keeps the inflated view, rather than the parent, as the returned root.
    View root = inflater.inflate(R.layout.activity_item_details, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemDetailsBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.file_details_view;
      ItemDetailsView detailsView = rootView.findViewById(id);
      if (detailsView == null) {
        break missingId;
      }

      // There is no break here: the toolbar is optional, so when it is absent the field is null
      // instead of an exception being thrown.
      id = R.id.toolbar;
      View toolbar = rootView.findViewById(id);
      CardToolbarBinding binding_toolbar;
      if (toolbar != null) {
        binding_toolbar = CardToolbarBinding.bind(toolbar);
      } else {
        binding_toolbar = null;
      }

      return new ItemDetailsBinding(rootView, detailsView, binding_toolbar);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

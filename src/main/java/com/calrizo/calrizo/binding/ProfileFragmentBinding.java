/*
 * Binds the profile fragment layout: a LinearLayout root holding a single ProfileOverviewView.
 * inflate creates the tree from fragment_profile and attaches it to the parent only on request,
 * then hands it to bind. bind either returns the binding or throws a NullPointerException naming
 * profile_overview.
 */
package com.calrizo.calrizo.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.calrizo.calrizo.ui.profile.profileoverview.ProfileOverviewView;
import com.calrizo.raumgestalter.R;

import androidx.viewbinding.ViewBinding;

public final class ProfileFragmentBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ProfileOverviewView profileOverview;

  private ProfileFragmentBinding(@NonNull LinearLayout rootView,
      @NonNull ProfileOverviewView profileOverview) {
    this.rootView = rootView;
    this.profileOverview = profileOverview;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ProfileFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attachToParent false, inflate returns the layout's own root rather than the parent.
    // bind needs that, because it casts the root to LinearLayout and searches it for
    // profile_overview.
    View root = inflater.inflate(R.layout.fragment_profile, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ProfileFragmentBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.profile_overview;
      ProfileOverviewView profileOverview = rootView.findViewById(id);
      if (profileOverview == null) {
        break missingId;
      }

      return new ProfileFragmentBinding((LinearLayout) rootView, profileOverview);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

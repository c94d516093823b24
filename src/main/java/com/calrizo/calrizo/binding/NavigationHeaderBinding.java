/*
 * Binds the navigation header layout, giving typed access to the full name text, the profile
 * picture view and the tenant logo image. inflate builds R.layout.view_navigation_header and
 * passes the root to bind. bind requires all three ids and a LinearLayout root before it
 * constructs the binding.
 */
package com.calrizo.calrizo.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.calrizo.calrizo.ui.common.profilepicture.ProfilePictureCommons;
import com.calrizo.raumgestalter.R;

public final class NavigationHeaderBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView fullName;

  @NonNull
  public final ProfilePictureCommons profilePictureCommons;

  @NonNull
  public final ImageView tenantLogo;

  private NavigationHeaderBinding(@NonNull LinearLayout rootView, @NonNull TextView fullName,
      @NonNull ProfilePictureCommons profilePictureCommons, @NonNull ImageView tenantLogo) {
    this.rootView = rootView;
    this.fullName = fullName;
    this.profilePictureCommons = profilePictureCommons;
    this.tenantLogo = tenantLogo;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * When attachToParent is true, parent must be non-null, because the root is added to it after
   * inflation.
   */
  @NonNull
  public static NavigationHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with the parent but without attaching lets the parent supply layout params, while
    // the returned view is the header root itself.
    View root = inflater.inflate(R.layout.view_navigation_header, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static NavigationHeaderBinding bind(@NonNull View rootView) {
    // Looks up each required view in turn; the id of the first missing one is reported below.
    int id;
    // Uses the same early exit as the other bindings: a failed lookup breaks out with id naming
    // that view, and the code after the block turns it into the exception.
    missingId: {
      id = R.id.full_name;
      TextView fullName = rootView.findViewById(id);
      if (fullName == null) {
        break missingId;
      }

      id = R.id.profile_picture_commons;
      ProfilePictureCommons profilePictureCommons = rootView.findViewById(id);
      if (profilePictureCommons == null) {
        break missingId;
      }

      id = R.id.tenant_logo;
      ImageView tenantLogo = rootView.findViewById(id);
      if (tenantLogo == null) {
        break missingId;
      }

      // The cast requires the header root to be a LinearLayout; any other root type throws
      // ClassCastException here even though all three lookups succeeded.
      return new NavigationHeaderBinding((LinearLayout) rootView, fullName, profilePictureCommons,
          tenantLogo);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

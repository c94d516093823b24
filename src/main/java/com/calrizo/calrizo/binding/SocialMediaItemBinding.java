/*
 * Binds a social media row: the root must be a SocialMediaView containing a logo image and a name
 * text, and both are exposed as fields. bind checks the two IDs in order and throws on the first
 * one missing.
 */
package com.calrizo.calrizo.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.calrizo.calrizo.ui.participant.views.SocialMediaView;
import com.calrizo.raumgestalter.R;

@SuppressWarnings("ALL")
public final class SocialMediaItemBinding implements ViewBinding {
  @NonNull
  private final SocialMediaView rootView;

  @NonNull
  public final ImageView socialLogo;

  @NonNull
  public final TextView socialName;

  private SocialMediaItemBinding(@NonNull SocialMediaView rootView, @NonNull ImageView socialLogo,
      @NonNull SocialMediaView socialView, @NonNull TextView socialName) {
    this.rootView = rootView;
    this.socialLogo = socialLogo;
    this.socialName = socialName;
  }

  @Override
  @NonNull
  public SocialMediaView getRoot() {
    return rootView;
  }

  @NonNull
  public static SocialMediaItemBinding bind(@NonNull View rootView) {
    // id holds the view being looked up, so a missing one can be reported by name.
    int id;
    missingId: {
      id = R.id.social_logo;
      ImageView socialLogo = rootView.findViewById(id);
      if (socialLogo == null) {
        break missingId;
      }

      // The cast sits between the two lookups, so a root that has a logo but is not a
      // SocialMediaView fails here with ClassCastException before social_name is checked.
      // socialView and rootView end up as the same object.
      SocialMediaView socialView = (SocialMediaView) rootView;

      id = R.id.social_name;
      TextView socialName = rootView.findViewById(id);
      if (socialName == null) {
        break missingId;
      }

      return new SocialMediaItemBinding((SocialMediaView) rootView, socialLogo, socialView,
          socialName);
    }
    // For example, a view that has a logo but lacks social_name yields a message ending in
    // id/social_name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

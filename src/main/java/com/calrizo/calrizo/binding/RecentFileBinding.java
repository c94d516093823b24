/*
 * Binds a recent-file row rooted in RecentFileView with its description text, icon and title. bind
 * finds file_description, file_icon and recent_file_title in that order. It returns the binding
 * only if all three exist, and otherwise throws a NullPointerException naming the first missing
 * ID.
 */
package com.calrizo.calrizo.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.calrizo.calrizo.ui.recentfiles.adapter.RecentFileView;
import com.calrizo.raumgestalter.R;

public final class RecentFileBinding implements ViewBinding {
  @NonNull
  private final RecentFileView rootView;

  @NonNull
  public final TextView description;

  @NonNull
  public final ImageView icon;

  @NonNull
  public final TextView title;

  private RecentFileBinding(@NonNull RecentFileView rootView, @NonNull TextView description,
      @NonNull ImageView icon, @NonNull TextView title) {
    this.rootView = rootView;
    this.description = description;
    this.icon = icon;
    this.title = title;
  }

  @Override
  @NonNull
  public RecentFileView getRoot() {
    return rootView;
  }

  @NonNull
  public static RecentFileBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.file_description;
      TextView description = rootView.findViewById(id);
      if (description == null) {
        break missingId;
      }

      id = R.id.file_icon;
      ImageView icon = rootView.findViewById(id);
      if (icon == null) {
        break missingId;
      }

      id = R.id.recent_file_title;
      TextView title = rootView.findViewById(id);
      if (title == null) {
        break missingId;
      }

      // Casting happens last, so a root that has all three children but is not a RecentFileView
      // throws ClassCastException instead of the missing-view error.
      return new RecentFileBinding((RecentFileView) rootView, description, icon, title);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Binds a filter option row whose root is a FilterOptionItem, exposing its checkbox and its name
 * label. Both children are required, and bind returns a binding only when both are found.
 */
package com.calrizo.calrizo.binding;

import android.view.View;
import android.widget.CheckBox;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.calrizo.calrizo.ui.community.filter.filteroption.adapter.FilterOptionItem;
import com.calrizo.raumgestalter.R;

public final class FilterOptionBinding implements ViewBinding {
  @NonNull
  private final FilterOptionItem rootView;

  @NonNull
  public final CheckBox checkBox;

  @NonNull
  public final TextView filterName;

  private FilterOptionBinding(@NonNull FilterOptionItem rootView, @NonNull CheckBox checkBox,
      @NonNull TextView filterName) {
    this.rootView = rootView;
    this.checkBox = checkBox;
    this.filterName = filterName;
  }

  @Override
  @NonNull
  public FilterOptionItem getRoot() {
    return rootView;
  }

  @NonNull
  public static FilterOptionBinding bind(@NonNull View rootView) {
    int id;
    // The checkbox is looked up before the name, so when both are absent the exception reports
    // filter_checkbox.
    missingId: {
      id = R.id.filter_checkbox;
      CheckBox checkBox = rootView.findViewById(id);
      if (checkBox == null) {
        break missingId;
      }

      id = R.id.filter_name;
      TextView filterName = rootView.findViewById(id);
      if (filterName == null) {
        break missingId;
      }

      // The root is cast, not searched: bind must be given the FilterOptionItem itself, not a
      // parent that contains it.
      return new FilterOptionBinding((FilterOptionItem) rootView, checkBox, filterName);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

package com.calrizo.calrizo.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.calrizo.raumgestalter.R;

public final class ViewItemDetailsBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView fileItemCopyright;

  @NonNull
  public final TextView fileItemCopyrightLabel;

  @NonNull
  public final TextView fileItemCreated;

  @NonNull
  public final TextView fileItemLastModified;

  @NonNull
  public final TextView fileItemLocation;

  @NonNull
  public final TextView fileItemName;

  @NonNull
  public final TextView fileItemSize;

  @NonNull
  public final TextView fileItemType;

  @NonNull
  public final TextView fileItemVersion;

  /**
   * All nine arguments are TextViews, so the call in bind must keep this exact order; a swapped
   * pair would compile and put views into the wrong fields.
   */
  private ViewItemDetailsBinding(@NonNull LinearLayout rootView,
      @NonNull TextView fileItemCopyright, @NonNull TextView fileItemCopyrightLabel,
      @NonNull TextView fileItemCreated, @NonNull TextView fileItemLastModified,
      @NonNull TextView fileItemLocation, @NonNull TextView fileItemName,
      @NonNull TextView fileItemSize, @NonNull TextView fileItemType,
      @NonNull TextView fileItemVersion) {
    this.rootView = rootView;
    this.fileItemCopyright = fileItemCopyright;
    this.fileItemCopyrightLabel = fileItemCopyrightLabel;
    this.fileItemCreated = fileItemCreated;
    this.fileItemLastModified = fileItemLastModified;
    this.fileItemLocation = fileItemLocation;
    this.fileItemName = fileItemName;
    this.fileItemSize = fileItemSize;
    this.fileItemType = fileItemType;
    this.fileItemVersion = fileItemVersion;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewItemDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so the result is the LinearLayout root rather than the parent; the
    // parent only supplies layout params, and attachToParent true with a null parent fails at
    // addView.
    View root = inflater.inflate(R.layout.view_item_details, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewItemDetailsBinding bind(@NonNull View rootView) {
    // On a missing required view, id holds its ID for the exception message.
    int id;
    missingId: {
      // Lookups run in alphabetical ID order, matching the field order; with file_item_size and
      // file_item_type both missing, the exception names file_item_size, the first reached.
      id = R.id.file_item_copyright;
      TextView fileItemCopyright = rootView.findViewById(id);
      if (fileItemCopyright == null) {
        break missingId;
      }

      id = R.id.file_item_copyright_label;
      TextView fileItemCopyrightLabel = rootView.findViewById(id);
      if (fileItemCopyrightLabel == null) {
        break missingId;
      }

      id = R.id.file_item_created;
      TextView fileItemCreated = rootView.findViewById(id);
      if (fileItemCreated == null) {
        break missingId;
      }

      id = R.id.file_item_last_modified;
      TextView fileItemLastModified = rootView.findViewById(id);
      if (fileItemLastModified == null) {
        break missingId;
      }

      id = R.id.file_item_location;
      TextView fileItemLocation = rootView.findViewById(id);
      if (fileItemLocation == null) {
        break missingId;
      }

      id = R.id.file_item_name;
      TextView fileItemName = rootView.findViewById(id);
      if (fileItemName == null) {
        break missingId;
      }

      id = R.id.file_item_size;
      TextView fileItemSize = rootView.findViewById(id);
      if (fileItemSize == null) {
        break missingId;
      }

      id = R.id.file_item_type;
      TextView fileItemType = rootView.findViewById(id);
      if (fileItemType == null) {
        break missingId;
      }

      id = R.id.file_item_version;
      TextView fileItemVersion = rootView.findViewById(id);
      if (fileItemVersion == null) {
        break missingId;
      }

      // The cast requires the bound view itself to be a LinearLayout; a wrong root type throws
      // ClassCastException only after all nine lookups succeed.
      return new ViewItemDetailsBinding((LinearLayout) rootView, fileItemCopyright,
          fileItemCopyrightLabel, fileItemCreated, fileItemLastModified, fileItemLocation,
          fileItemName, fileItemSize, fileItemType, fileItemVersion);
    }
    // Reached only through a break, with id still holding the ID that was not found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

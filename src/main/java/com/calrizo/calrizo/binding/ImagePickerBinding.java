/*
 * Wraps the image picker layout: a LinearLayout root holding a camera row, a gallery row, a title
 * and the two row labels. bind checks five ids in order and either constructs the binding or
 * throws for the first missing id. There is no inflate method here, so the caller must inflate the
 * layout before calling bind.
 */
package com.calrizo.calrizo.binding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.calrizo.raumgestalter.R;

public final class ImagePickerBinding implements ViewBinding {
  /**
   * The root is not found by id; bind casts the view it was given and stores it here for getRoot.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RelativeLayout chooseFromCamera;

  @NonNull
  public final RelativeLayout chooseFromGallery;

  @NonNull
  public final TextView title;

  @NonNull
  public final TextView tvCamera;

  @NonNull
  public final TextView tvGallery;

  private ImagePickerBinding(@NonNull LinearLayout rootView,
      @NonNull RelativeLayout chooseFromCamera, @NonNull RelativeLayout chooseFromGallery,
      @NonNull TextView title, @NonNull TextView tvCamera, @NonNull TextView tvGallery) {
    this.rootView = rootView;
    this.chooseFromCamera = chooseFromCamera;
    this.chooseFromGallery = chooseFromGallery;
    this.title = title;
    this.tvCamera = tvCamera;
    this.tvGallery = tvGallery;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ImagePickerBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    missingId: {
      // Checked first, so when several ids are missing the exception names choose_from_camera.
      id = R.id.choose_from_camera;
      RelativeLayout chooseFromCamera = rootView.findViewById(id);
      if (chooseFromCamera == null) {
        break missingId;
      }

      id = R.id.choose_from_gallery;
      RelativeLayout chooseFromGallery = rootView.findViewById(id);
      if (chooseFromGallery == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = rootView.findViewById(id);
      if (title == null) {
        break missingId;
      }

      id = R.id.tv_camera;
      TextView tvCamera = rootView.findViewById(id);
      if (tvCamera == null) {
        break missingId;
      }

      id = R.id.tv_gallery;
      TextView tvGallery = rootView.findViewById(id);
      if (tvGallery == null) {
        break missingId;
      }

      // Requires the bound root to be a LinearLayout, otherwise the cast throws
      // ClassCastException.
      return new ImagePickerBinding((LinearLayout) rootView, chooseFromCamera, chooseFromGallery,
          title, tvCamera, tvGallery);
    }
    // Resolves id to its full resource name for the error message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Exposes an image preview layout with a LinearLayout root and one required
 * SubsamplingScaleImageView. bind either returns a binding with both references set or throws a
 * NullPointerException naming image_preview_view.
 */
package com.calrizo.calrizo.binding;

import android.view.View;
import android.widget.LinearLayout;

import com.davemorrissey.labs.subscaleview.SubsamplingScaleImageView;
import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.calrizo.raumgestalter.R;

public final class ImagePreviewBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final SubsamplingScaleImageView imagePreviewView;

  private ImagePreviewBinding(@NonNull LinearLayout rootView,
      @NonNull SubsamplingScaleImageView imagePreviewView) {
    this.rootView = rootView;
    this.imagePreviewView = imagePreviewView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ImagePreviewBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    // With a single lookup, image_preview_view is the only id this block can report.
    missingId: {
      id = R.id.image_preview_view;
      SubsamplingScaleImageView imagePreviewView = rootView.findViewById(id);
      if (imagePreviewView == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the root is not a LinearLayout.
      return new ImagePreviewBinding((LinearLayout) rootView, imagePreviewView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Binds the activity_file_preview layout, whose root must be a RelativeLayout. bind resolves a
 * FrameLayout container, a preview ImageView, a SwipeRefreshLayout and a nested toolbar. Both
 * inflate overloads pass through bind, so the same id checks apply whether the tree was inflated
 * here or elsewhere.
 */
package com.calrizo.calrizo.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;

import com.calrizo.raumgestalter.R;

public final class ActivityFilePreviewBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView previewImage;

  @NonNull
  public final SwipeRefreshLayout swipeDocument;

  @NonNull
  public final ToolbarBinding toolbar;

  /**
   * Private, so instances come only from bind, after every required child has been found.
   */
  private ActivityFilePreviewBinding(@NonNull RelativeLayout rootView,
      @NonNull FrameLayout documentContainer, @NonNull ImageView previewImage,
      @NonNull SwipeRefreshLayout swipeDocument, @NonNull ToolbarBinding toolbar) {
    this.rootView = rootView;
    this.previewImage = previewImage;
    this.swipeDocument = swipeDocument;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityFilePreviewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityFilePreviewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_file_preview, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityFilePreviewBinding bind(@NonNull View rootView) {
    // A missing child view breaks out with its id for the error below.
    int id;
    // Ids are checked in the order document_container, image_generic_preview_view, swipe_document,
    // toolbar. The first absent id is the one reported.
    missingId: {
      id = R.id.document_container;
      FrameLayout documentContainer = rootView.findViewById(id);
      if (documentContainer == null) {
        break missingId;
      }

      // previewImage is looked up under id image_generic_preview_view, not under a matching name.
      // Renaming that id in the layout requires changing this line.
      id = R.id.image_generic_preview_view;
      ImageView previewImage = rootView.findViewById(id);
      if (previewImage == null) {
        break missingId;
      }

      id = R.id.swipe_document;
      SwipeRefreshLayout swipeDocument = rootView.findViewById(id);
      if (swipeDocument == null) {
        break missingId;
      }

      id = R.id.toolbar;
      View toolbar = rootView.findViewById(id);
      if (toolbar == null) {
        break missingId;
      }
      // The toolbar child must itself be a Toolbar, or ToolbarBinding.bind throws
      // ClassCastException.
      ToolbarBinding binding_toolbar = ToolbarBinding.bind(toolbar);

      // The root is cast last. A root of the wrong type therefore shows up as ClassCastException
      // only after all four children were found.
      return new ActivityFilePreviewBinding((RelativeLayout) rootView, documentContainer,
          previewImage, swipeDocument, binding_toolbar);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

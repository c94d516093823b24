/*
 * Collects the meeting details layout on a ConstraintLayout root: a join button, two copy icons,
 * two divider views, and three text views for manager, password and webinar id. bind is the only
 * entry point and checks all eight ids in order, throwing a NullPointerException for the first one
 * missing. The dividers are found as plain View, so any view type under those ids passes.
 */
package com.calrizo.calrizo.binding;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.calrizo.raumgestalter.R;

public final class ZoomInfoBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Every public field is non-null once bind returns.
   */
  @NonNull
  public final Button btnJoinZoom;

  @NonNull
  public final ImageView copyPassword;

  @NonNull
  public final ImageView copyWebinar;

  @NonNull
  public final TextView tvZoomManager;

  @NonNull
  public final TextView tvZoomPassword;

  @NonNull
  public final TextView tvZoomWebinarId;

  /**
   * Private; it receives only views that bind has already checked, including the two dividers.
   */
  private ZoomInfoBinding(@NonNull ConstraintLayout rootView, @NonNull Button btnJoinZoom,
      @NonNull ImageView copyPassword, @NonNull ImageView copyWebinar,
      @NonNull View dividerPasswordManager, @NonNull View dividerWebinarManager,
      @NonNull TextView tvZoomManager, @NonNull TextView tvZoomPassword,
      @NonNull TextView tvZoomWebinarId) {
    this.rootView = rootView;
    this.btnJoinZoom = btnJoinZoom;
    this.copyPassword = copyPassword;
    this.copyWebinar = copyWebinar;
    this.tvZoomManager = tvZoomManager;
    this.tvZoomPassword = tvZoomPassword;
    this.tvZoomWebinarId = tvZoomWebinarId;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ZoomInfoBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    missingId: {
      // Checked first, so a layout missing both btn_join_zoom and tv_zoom_password reports
      // btn_join_zoom.
      id = R.id.btn_join_zoom;
      Button btnJoinZoom = rootView.findViewById(id);
      if (btnJoinZoom == null) {
        break missingId;
      }

      id = R.id.copy_password;
      ImageView copyPassword = rootView.findViewById(id);
      if (copyPassword == null) {
        break missingId;
      }

      id = R.id.copy_webinar;
      ImageView copyWebinar = rootView.findViewById(id);
      if (copyWebinar == null) {
        break missingId;
      }

      // Typed as View, so this check tests only that the id exists, not what kind of view it is.
      id = R.id.divider_password_manager;
      View dividerPasswordManager = rootView.findViewById(id);
      if (dividerPasswordManager == null) {
        break missingId;
      }

      id = R.id.divider_webinar_manager;
      View dividerWebinarManager = rootView.findViewById(id);
      if (dividerWebinarManager == null) {
        break missingId;
      }

      id = R.id.tv_zoom_manager;
      TextView tvZoomManager = rootView.findViewById(id);
      if (tvZoomManager == null) {
        break missingId;
      }

      id = R.id.tv_zoom_password;
      TextView tvZoomPassword = rootView.findViewById(id);
      if (tvZoomPassword == null) {
        break missingId;
      }

      id = R.id.tv_zoom_webinar_id;
      TextView tvZoomWebinarId = rootView.findViewById(id);
      if (tvZoomWebinarId == null) {
        break missingId;
      }

      // The root must be a ConstraintLayout or this cast throws ClassCastException.
      return new ZoomInfoBinding((ConstraintLayout) rootView, btnJoinZoom, copyPassword,
          copyWebinar, dividerPasswordManager, dividerWebinarManager, tvZoomManager, tvZoomPassword,
          tvZoomWebinarId);
    }
    // id holds the failing lookup, resolved to its full resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

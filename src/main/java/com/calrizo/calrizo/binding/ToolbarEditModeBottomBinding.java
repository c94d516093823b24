/*
 * Binds a bottom edit-mode toolbar whose root is a Toolbar, with five action TextViews: details,
 * share, delete, rename and sync. inflate creates toolbar_edit_mode_bottom without attaching it,
 * adds it to the parent when asked, and calls bind. bind checks the five ids in order and throws
 * NullPointerException naming the first one missing.
 */
package com.calrizo.calrizo.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.viewbinding.ViewBinding;

import com.calrizo.raumgestalter.R;

public final class ToolbarEditModeBottomBinding implements ViewBinding {
  @NonNull
  private final Toolbar rootView;

  /**
   * Looked up under id action_details; actionShare uses action_share.
   */
  @NonNull
  public final TextView actionDetails;

  @NonNull
  public final TextView actionShare;

  @NonNull
  public final TextView delete;

  @NonNull
  public final TextView rename;

  @NonNull
  public final TextView sync;

  private ToolbarEditModeBottomBinding(@NonNull Toolbar rootView, @NonNull TextView actionDetails,
      @NonNull TextView actionShare, @NonNull TextView delete, @NonNull TextView rename,
      @NonNull TextView sync, @NonNull Toolbar toolbar) {
    this.rootView = rootView;
    this.actionDetails = actionDetails;
    this.actionShare = actionShare;
    this.delete = delete;
    this.rename = rename;
    this.sync = sync;
  }

  @Override
  @NonNull
  public Toolbar getRoot() {
    return rootView;
  }

  @NonNull
  public static ToolbarEditModeBottomBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false keeps the returned view the new Toolbar root. With attachment the inflater would
    // return the parent, and the cast in bind would fail.
    View root = inflater.inflate(R.layout.toolbar_edit_mode_bottom, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ToolbarEditModeBottomBinding bind(@NonNull View rootView) {
    // A missing child view breaks out with its id for the error below.
    int id;
    // Ids are checked as action_details, action_share, delete, rename, sync. If delete and sync
    // are both absent, the error names delete.
    missingId: {
      id = R.id.action_details;
      TextView actionDetails = rootView.findViewById(id);
      if (actionDetails == null) {
        break missingId;
      }

      id = R.id.action_share;
      TextView actionShare = rootView.findViewById(id);
      if (actionShare == null) {
        break missingId;
      }

      id = R.id.delete;
      TextView delete = rootView.findViewById(id);
      if (delete == null) {
        break missingId;
      }

      id = R.id.rename;
      TextView rename = rootView.findViewById(id);
      if (rename == null) {
        break missingId;
      }

      id = R.id.sync;
      TextView sync = rootView.findViewById(id);
      if (sync == null) {
        break missingId;
      }

      // The root itself is the toolbar. The cast throws ClassCastException if the layout root is
      // not a Toolbar.
      Toolbar toolbar = (Toolbar) rootView;

      return new ToolbarEditModeBottomBinding((Toolbar) rootView, actionDetails, actionShare,
          delete, rename, sync, toolbar);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Binds a ModuleStatusHeaderView root to its expand arrow and status text. bind checks three IDs
 * in order (arrow_expand, module_click, status_text) and throws with the resource name of the
 * first one missing.
 */
package com.calrizo.calrizo.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.calrizo.calrizo.ui.modulelist.adapter.ModuleStatusHeaderView;
import com.calrizo.raumgestalter.R;

public final class ModuleStatusHeaderViewBinding implements ViewBinding {
  @NonNull
  private final ModuleStatusHeaderView rootView;

  @NonNull
  public final ImageView arrowExpand;

  @NonNull
  public final TextView statusText;

  /**
   * moduleClick is received but not stored, so callers reach only the arrow and the text; bind
   * nevertheless requires module_click to exist.
   */
  private ModuleStatusHeaderViewBinding(@NonNull ModuleStatusHeaderView rootView,
      @NonNull ImageView arrowExpand, @NonNull ConstraintLayout moduleClick,
      @NonNull TextView statusText) {
    this.rootView = rootView;
    this.arrowExpand = arrowExpand;
    this.statusText = statusText;
  }

  @Override
  @NonNull
  public ModuleStatusHeaderView getRoot() {
    return rootView;
  }

  @NonNull
  public static ModuleStatusHeaderViewBinding bind(@NonNull View rootView) {
    // On a missing required view, id holds its ID for the exception message.
    int id;
    missingId: {
      id = R.id.arrow_expand;
      ImageView arrowExpand = rootView.findViewById(id);
      if (arrowExpand == null) {
        break missingId;
      }

      id = R.id.module_click;
      // If module_click is absent while arrow_expand exists, id stays at R.id.module_click, the
      // message names that ID, and status_text is never searched.
      ConstraintLayout moduleClick = rootView.findViewById(id);
      if (moduleClick == null) {
        break missingId;
      }

      id = R.id.status_text;
      TextView statusText = rootView.findViewById(id);
      if (statusText == null) {
        break missingId;
      }

      // Requires the root to be a ModuleStatusHeaderView, otherwise ClassCastException.
      return new ModuleStatusHeaderViewBinding((ModuleStatusHeaderView) rootView, arrowExpand,
          moduleClick, statusText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Binds a ModuleSelectItem view, which is itself the root, to its icon and module-name children.
 * bind finds both by ID in that order and throws, naming whichever is absent first; only bind is
 * offered, so the caller supplies an inflated view.
 */
package com.calrizo.calrizo.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.calrizo.calrizo.ui.module.fileactions.importfile.moduleselect.adapter.ModuleSelectItem;
import com.calrizo.raumgestalter.R;

public final class ModuleSelectItemBinding implements ViewBinding {
  /**
   * Typed as the custom ModuleSelectItem, so getRoot hands callers that class without a cast.
   */
  @NonNull
  private final ModuleSelectItem rootView;

  @NonNull
  public final ImageView itemIcon;

  @NonNull
  public final TextView moduleName;

  private ModuleSelectItemBinding(@NonNull ModuleSelectItem rootView,
      @NonNull ImageView itemIcon, @NonNull TextView moduleName) {
    this.rootView = rootView;
    this.itemIcon = itemIcon;
    this.moduleName = moduleName;
  }

  @Override
  @NonNull
  public ModuleSelectItem getRoot() {
    return rootView;
  }

  @NonNull
  public static ModuleSelectItemBinding bind(@NonNull View rootView) {
    // On a missing required view, id holds its ID for the exception message.
    int id;
    missingId: {
      id = R.id.item_icon;
      ImageView itemIcon = rootView.findViewById(id);
      if (itemIcon == null) {
        break missingId;
      }

      id = R.id.module_name;
      TextView moduleName = rootView.findViewById(id);
      if (moduleName == null) {
        break missingId;
      }

      // The cast requires the view passed to bind to be a ModuleSelectItem instance.
      return new ModuleSelectItemBinding((ModuleSelectItem) rootView, itemIcon, moduleName);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

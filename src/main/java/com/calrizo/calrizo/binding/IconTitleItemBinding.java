/*
 * Binds an icon-and-title row whose root is an IconTitleView containing a badge circle, two
 * RelativeLayout wrappers, an icon and a title. bind checks five child IDs in order and exposes
 * only the icon and the title as fields. The root is cast once as iconTitleView and again as
 * rootView, and both are the same object.
 */
package com.calrizo.calrizo.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.calrizo.calrizo.ui.common.views.bottomsheet.icontitle.IconTitleView;
import com.calrizo.raumgestalter.R;

@SuppressWarnings("ALL")
public final class IconTitleItemBinding implements ViewBinding {
  @NonNull
  private final IconTitleView rootView;

  @NonNull
  public final ImageView itemIcon;

  @NonNull
  public final TextView itemTitle;

  private IconTitleItemBinding(@NonNull IconTitleView rootView, @NonNull ImageView badgeCircle,
      @NonNull IconTitleView iconTitleView, @NonNull RelativeLayout iconBadgeLayout,
      @NonNull RelativeLayout iconWrapper, @NonNull ImageView itemIcon,
      @NonNull TextView itemTitle) {
    this.rootView = rootView;
    this.itemIcon = itemIcon;
    this.itemTitle = itemTitle;
  }

  @Override
  @NonNull
  public IconTitleView getRoot() {
    return rootView;
  }

  @NonNull
  public static IconTitleItemBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.badge_circle;
      ImageView badgeCircle = rootView.findViewById(id);
      if (badgeCircle == null) {
        break missingId;
      }

      // The cast happens after the badge_circle check, so a wrong root type that has a badge
      // throws ClassCastException instead of a missing-ID error.
      IconTitleView iconTitleView = (IconTitleView) rootView;

      // icon_badge_layout and icon_wrapper are required even though no field keeps them, so
      // removing either from the layout makes bind throw.
      id = R.id.icon_badge_layout;
      RelativeLayout iconBadgeLayout = rootView.findViewById(id);
      if (iconBadgeLayout == null) {
        break missingId;
      }

      id = R.id.icon_wrapper;
      RelativeLayout iconWrapper = rootView.findViewById(id);
      if (iconWrapper == null) {
        break missingId;
      }

      id = R.id.item_icon;
      ImageView itemIcon = rootView.findViewById(id);
      if (itemIcon == null) {
        break missingId;
      }

      id = R.id.item_title;
      TextView itemTitle = rootView.findViewById(id);
      if (itemTitle == null) {
        break missingId;
      }

      return new IconTitleItemBinding((IconTitleView) rootView, badgeCircle, iconTitleView,
          iconBadgeLayout, iconWrapper, itemIcon, itemTitle);
    }
    // Names the first failed lookup; for example, item_icon when the badge and both wrappers were
    // found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

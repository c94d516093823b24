/*
 * Binds a placeholder row whose root is a SectionListItemPlaceholderView and which contains one
 * nested section item, exposed as a SectionListItemBinding. bind finds item_content_section, hands
 * it to SectionListItemBinding.bind and wraps both results. If item_content_section is absent,
 * bind throws NullPointerException naming it.
 */
package com.calrizo.calrizo.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.calrizo.calrizo.ui.module.content.contentsectionlist.adapter.SectionListItemPlaceholderView;
import com.calrizo.raumgestalter.R;

public final class SectionListItemPlaceholderBinding implements ViewBinding {
  @NonNull
  private final SectionListItemPlaceholderView rootView;

  @NonNull
  public final SectionListItemBinding contentSection;

  private SectionListItemPlaceholderBinding(@NonNull SectionListItemPlaceholderView rootView,
      @NonNull SectionListItemBinding contentSection) {
    this.rootView = rootView;
    this.contentSection = contentSection;
  }

  @Override
  @NonNull
  public SectionListItemPlaceholderView getRoot() {
    return rootView;
  }

  @NonNull
  public static SectionListItemPlaceholderBinding bind(@NonNull View rootView) {
    // A missing child view breaks out with its id for the error below.
    int id;
    missingId: {
      id = R.id.item_content_section;
      View contentSection = rootView.findViewById(id);
      if (contentSection == null) {
        break missingId;
      }
      // The nested binding gets only the item_content_section view as its root, so its own lookups
      // start from that view and not from the placeholder root.
      SectionListItemBinding binding_contentSection = SectionListItemBinding.bind(contentSection);

      // The outer root must be a SectionListItemPlaceholderView, or ClassCastException is thrown
      // after the nested binding was already built.
      return new SectionListItemPlaceholderBinding((SectionListItemPlaceholderView) rootView,
          binding_contentSection);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

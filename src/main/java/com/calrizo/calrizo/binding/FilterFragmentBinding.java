/*
 * Binds a filter screen whose root is a ScrollView. It holds a clear-filters TextView, three
 * CheckBoxes, an empty-tags TextView, a tag RecyclerView and a custom auto-complete tag search
 * field. bind checks eleven ids in a fixed order and passes everything it finds to the private
 * constructor. Callers inflate the layout elsewhere and pass its root. A missing id throws
 * NullPointerException naming it, and a root that is not a ScrollView throws ClassCastException.
 */
package com.calrizo.calrizo.binding;

import android.view.View;
import android.widget.CheckBox;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.calrizo.calrizo.ui.modulelist.filter.view.AutoCompleteTextViewCustom;
import com.calrizo.raumgestalter.R;

public final class FilterFragmentBinding implements ViewBinding {
  @NonNull
  private final ScrollView rootView;

  @NonNull
  public final TextView clearFilters;

  @NonNull
  public final CheckBox elearningCheckbox;

  @NonNull
  public final TextView emptyPresetTags;

  @NonNull
  public final CheckBox moduleCheckbox;

  @NonNull
  public final CheckBox privateModuleCheckbox;

  /**
   * Looked up under id rv_tags.
   */
  @NonNull
  public final RecyclerView tagsRecyclerView;

  /**
   * Looked up under id search_tags.
   */
  @NonNull
  public final AutoCompleteTextViewCustom searchTags;

  private FilterFragmentBinding(@NonNull ScrollView rootView, @NonNull TextView clearFilters,
      @NonNull CheckBox elearningCheckbox, @NonNull TextView emptyPresetTags,
      @NonNull TextView filterByModuleType, @NonNull TextView filterByTag,
      @NonNull CardView layoutFilterModuleType, @NonNull CardView layoutFilterTag,
      @NonNull CheckBox moduleCheckbox, @NonNull CheckBox privateModuleCheckbox,
      @NonNull RecyclerView tagsRecyclerView,
      @NonNull AutoCompleteTextViewCustom searchTags) {
    this.rootView = rootView;
    this.clearFilters = clearFilters;
    this.elearningCheckbox = elearningCheckbox;
    this.emptyPresetTags = emptyPresetTags;
    this.moduleCheckbox = moduleCheckbox;
    this.privateModuleCheckbox = privateModuleCheckbox;
    this.tagsRecyclerView = tagsRecyclerView;
    this.searchTags = searchTags;
  }

  @Override
  @NonNull
  public ScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static FilterFragmentBinding bind(@NonNull View rootView) {
    // A missing child view breaks out with its id for the error below.
    int id;
    // The check order is clear_filters, elearning_checkbox, empty_preset_tags,
    // filter_by_module_type, filter_by_tag, layout_filter_module_type, layout_filter_tag,
    // module_checkbox, private_module_checkbox, rv_tags, search_tags. If both filter_by_tag and
    // rv_tags are absent, the error names filter_by_tag.
    missingId: {
      id = R.id.clear_filters;
      TextView clearFilters = rootView.findViewById(id);
      if (clearFilters == null) {
        break missingId;
      }

      id = R.id.elearning_checkbox;
      CheckBox elearningCheckbox = rootView.findViewById(id);
      if (elearningCheckbox == null) {
        break missingId;
      }

      id = R.id.empty_preset_tags;
      TextView emptyPresetTags = rootView.findViewById(id);
      if (emptyPresetTags == null) {
        break missingId;
      }

      id = R.id.filter_by_module_type;
      TextView filterByModuleType = rootView.findViewById(id);
      if (filterByModuleType == null) {
        break missingId;
      }

      id = R.id.filter_by_tag;
      TextView filterByTag = rootView.findViewById(id);
      if (filterByTag == null) {
        break missingId;
      }

      // The views under both layout_filter ids must be CardView instances. A view of another class
      // under either id fails at assignment with ClassCastException.
      id = R.id.layout_filter_module_type;
      CardView layoutFilterModuleType = rootView.findViewById(id);
      if (layoutFilterModuleType == null) {
        break missingId;
      }

      id = R.id.layout_filter_tag;
      CardView layoutFilterTag = rootView.findViewById(id);
      if (layoutFilterTag == null) {
        break missingId;
      }

      id = R.id.module_checkbox;
      CheckBox moduleCheckbox = rootView.findViewById(id);
      if (moduleCheckbox == null) {
        break missingId;
      }

      id = R.id.private_module_checkbox;
      CheckBox privateModuleCheckbox = rootView.findViewById(id);
      if (privateModuleCheckbox == null) {
        break missingId;
      }

      id = R.id.rv_tags;
      RecyclerView tagsRecyclerView = rootView.findViewById(id);
      if (tagsRecyclerView == null) {
        break missingId;
      }

      id = R.id.search_tags;
      // The declared type is AutoCompleteTextViewCustom, so the view under search_tags must be
      // that class or a subclass of it. A plain AutoCompleteTextView fails the cast.
      AutoCompleteTextViewCustom searchTags = rootView.findViewById(id);
      if (searchTags == null) {
        break missingId;
      }

      // The root is cast only after all eleven lookups succeed, so a missing child is reported
      // before a wrong root type.
      return new FilterFragmentBinding((ScrollView) rootView, clearFilters, elearningCheckbox,
          emptyPresetTags, filterByModuleType, filterByTag, layoutFilterModuleType,
          layoutFilterTag, moduleCheckbox, privateModuleCheckbox, tagsRecyclerView, searchTags);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

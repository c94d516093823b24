/*
 * Binds one module list row rooted in a ModuleListItemView. It exposes the module's type icon,
 * name, period, duration, professor, status, students, support explanation, enter button, click
 * area, details and not-supported sections, and the tags placeholder. bind is the only entry
 * point: it expects an already created row and resolves sixteen ids in a fixed order, building the
 * binding only when all are present. The footer divider, header layout and tags scroll view must
 * exist too, but they are not exposed as fields.
 */
package com.calrizo.calrizo.binding;

import android.view.View;
import android.widget.Button;
import android.widget.HorizontalScrollView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.calrizo.calrizo.ui.modulelist.adapter.ModuleListItemView;
import com.calrizo.raumgestalter.R;

import androidx.viewbinding.ViewBinding;

public final class ModuleListItemBinding implements ViewBinding {
  /**
   * Set from the view handed to bind, which is cast to ModuleListItemView, so bind only accepts
   * the row's root.
   */
  @NonNull
  private final ModuleListItemView rootView;

  @NonNull
  public final ImageView icModuleType;

  @NonNull
  public final ConstraintLayout moduleClick;

  @NonNull
  public final ConstraintLayout moduleDetailsLayout;

  @NonNull
  public final TextView moduleDuration;

  @NonNull
  public final Button moduleEnter;

  @NonNull
  public final TextView moduleName;

  @NonNull
  public final ConstraintLayout moduleNotSupported;

  @NonNull
  public final TextView modulePeriod;

  @NonNull
  public final TextView moduleProfessor;

  @NonNull
  public final TextView moduleStatus;

  @NonNull
  public final TextView moduleStudents;

  @NonNull
  public final TextView moduleSupportExplanation;

  @NonNull
  public final LinearLayout tagsPlaceholder;

  private ModuleListItemBinding(@NonNull ModuleListItemView rootView, @NonNull View footerDivider,
      @NonNull RelativeLayout headerLayout, @NonNull ImageView icModuleType,
      @NonNull ConstraintLayout moduleClick, @NonNull ConstraintLayout moduleDetailsLayout,
      @NonNull TextView moduleDuration, @NonNull Button moduleEnter, @NonNull TextView moduleName,
      @NonNull ConstraintLayout moduleNotSupported, @NonNull TextView modulePeriod,
      @NonNull TextView moduleProfessor, @NonNull TextView moduleStatus,
      @NonNull TextView moduleStudents, @NonNull TextView moduleSupportExplanation,
      @NonNull HorizontalScrollView tagsLayout, @NonNull LinearLayout tagsPlaceholder) {
    this.rootView = rootView;
    this.icModuleType = icModuleType;
    this.moduleClick = moduleClick;
    this.moduleDetailsLayout = moduleDetailsLayout;
    this.moduleDuration = moduleDuration;
    this.moduleEnter = moduleEnter;
    this.moduleName = moduleName;
    this.moduleNotSupported = moduleNotSupported;
    this.modulePeriod = modulePeriod;
    this.moduleProfessor = moduleProfessor;
    this.moduleStatus = moduleStatus;
    this.moduleStudents = moduleStudents;
    this.moduleSupportExplanation = moduleSupportExplanation;
    this.tagsPlaceholder = tagsPlaceholder;
  }

  @Override
  @NonNull
  public ModuleListItemView getRoot() {
    return rootView;
  }

  @NonNull
  public static ModuleListItemBinding bind(@NonNull View rootView) {
    int id;
    // Labeled block: any failed lookup jumps straight to the throw below and skips the remaining
    // ids, so only the first missing view is reported. A row lacking both module_status and
    // tags_layout reports module_status, because it comes earlier in the order.
    missingId: {
      id = R.id.footer_divider;
      // A plain View type is enough here because bind only needs the divider to exist. The divider
      // is not reachable after binding.
      View footerDivider = rootView.findViewById(id);
      if (footerDivider == null) {
        break missingId;
      }

      id = R.id.header_layout;
      RelativeLayout headerLayout = rootView.findViewById(id);
      if (headerLayout == null) {
        break missingId;
      }

      id = R.id.ic_module_type;
      ImageView icModuleType = rootView.findViewById(id);
      if (icModuleType == null) {
        break missingId;
      }

      id = R.id.module_click;
      ConstraintLayout moduleClick = rootView.findViewById(id);
      if (moduleClick == null) {
        break missingId;
      }

      id = R.id.module_details_layout;
      ConstraintLayout moduleDetailsLayout = rootView.findViewById(id);
      if (moduleDetailsLayout == null) {
        break missingId;
      }

      id = R.id.module_duration;
      TextView moduleDuration = rootView.findViewById(id);
      if (moduleDuration == null) {
        break missingId;
      }

      id = R.id.module_enter;
      Button moduleEnter = rootView.findViewById(id);
      if (moduleEnter == null) {
        break missingId;
      }

      id = R.id.module_name;
      TextView moduleName = rootView.findViewById(id);
      if (moduleName == null) {
        break missingId;
      }

      id = R.id.module_not_supported;
      ConstraintLayout moduleNotSupported = rootView.findViewById(id);
      if (moduleNotSupported == null) {
        break missingId;
      }

      id = R.id.module_period;
      TextView modulePeriod = rootView.findViewById(id);
      if (modulePeriod == null) {
        break missingId;
      }

      id = R.id.module_professor;
      TextView moduleProfessor = rootView.findViewById(id);
      if (moduleProfessor == null) {
        break missingId;
      }

      id = R.id.module_status;
      TextView moduleStatus = rootView.findViewById(id);
      if (moduleStatus == null) {
        break missingId;
      }

      id = R.id.module_students;
      TextView moduleStudents = rootView.findViewById(id);
      if (moduleStudents == null) {
        break missingId;
      }

      id = R.id.module_support_explanation;
      TextView moduleSupportExplanation = rootView.findViewById(id);
      if (moduleSupportExplanation == null) {
        break missingId;
      }

      // tags_layout is resolved before tags_placeholder. Both must be present, but only the
      // placeholder becomes a field.
      id = R.id.tags_layout;
      HorizontalScrollView tagsLayout = rootView.findViewById(id);
      if (tagsLayout == null) {
        break missingId;
      }

      id = R.id.tags_placeholder;
      LinearLayout tagsPlaceholder = rootView.findViewById(id);
      if (tagsPlaceholder == null) {
        break missingId;
      }

      // The cast runs only after all sixteen lookups succeed. A root of another type then fails
      // with ClassCastException instead of the missing-view NullPointerException.
      return new ModuleListItemBinding((ModuleListItemView) rootView, footerDivider, headerLayout,
          icModuleType, moduleClick, moduleDetailsLayout, moduleDuration, moduleEnter, moduleName,
          moduleNotSupported, modulePeriod, moduleProfessor, moduleStatus, moduleStudents,
          moduleSupportExplanation, tagsLayout, tagsPlaceholder);
    }
    // Resolves the id saved before the failed lookup into its resource name, so the message ends
    // in something like id/module_status rather than a raw integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

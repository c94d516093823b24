/*
 * Binds the detail block of a module entry: a ConstraintLayout root with a header, name, type
 * label, period, duration, professor, students, status and enter texts, an expandable section, a
 * not-supported notice with its explanation, a certificate icon and a scrolling tag area. bind
 * requires all seventeen looked-up views and throws for the first one missing. Several public
 * fields have names that differ from their view ids. There is no inflate method, so it binds a
 * view already in a hierarchy, as the module list item binding does with its nested details view.
 */
package com.calrizo.calrizo.binding;

import android.view.View;
import android.widget.HorizontalScrollView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.calrizo.raumgestalter.R;

public final class ModuleDetailsBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    /**
     * Holds the iv_cert view; no view id here contains the word certificate.
     */
    @NonNull
    public final ImageView certificateIcon;

    @NonNull
    public final ConstraintLayout moduleDetailsLayout;

    @NonNull
    public final TextView moduleDuration;

    @NonNull
    public final TextView moduleEnter;

    /**
     * Holds the module_expandable layout, not a view with a details-named id.
     */
    @NonNull
    public final ConstraintLayout moreDetails;

    /**
     * Holds the module_label text view.
     */
    @NonNull
    public final TextView moduleType;

    @NonNull
    public final TextView moduleName;

    /**
     * Holds the module_not_supported layout.
     */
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

    /**
     * Holds the tags_placeholder layout; tags_layout, the horizontal scroller around the tag area,
     * is required by bind but has no field.
     */
    @NonNull
    public final LinearLayout tagsPlaceholder;

    private ModuleDetailsBinding(@NonNull ConstraintLayout rootView, @NonNull View footerDivider,
            @NonNull ConstraintLayout headerLayout, @NonNull ImageView certIcon,
            @NonNull ConstraintLayout moduleDetailsLayout, @NonNull TextView moduleDuration,
            @NonNull TextView moduleEnter, @NonNull ConstraintLayout moduleExpandableLayout,
            @NonNull TextView moduleLabel, @NonNull TextView moduleName,
            @NonNull ConstraintLayout moduleNotSupportedLayout, @NonNull TextView modulePeriod,
            @NonNull TextView moduleProfessor, @NonNull TextView moduleStatus,
            @NonNull TextView moduleStudents, @NonNull TextView moduleSupportExplanation,
            @NonNull ConstraintLayout rootLayout, @NonNull HorizontalScrollView tagsLayout,
            @NonNull LinearLayout tagsPlaceholder) {
        this.rootView = rootView;
        this.certificateIcon = certIcon;
        this.moduleDetailsLayout = moduleDetailsLayout;
        this.moduleDuration = moduleDuration;
        this.moduleEnter = moduleEnter;
        this.moreDetails = moduleExpandableLayout;
        this.moduleType = moduleLabel;
        this.moduleName = moduleName;
        this.moduleNotSupported = moduleNotSupportedLayout;
        this.modulePeriod = modulePeriod;
        this.moduleProfessor = moduleProfessor;
        this.moduleStatus = moduleStatus;
        this.moduleStudents = moduleStudents;
        this.moduleSupportExplanation = moduleSupportExplanation;
        this.tagsPlaceholder = tagsPlaceholder;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ModuleDetailsBinding bind(@NonNull View rootView) {
        // id holds the view being looked up, so a missing one can be named in the exception below.
        int id;
        // Lookups run in alphabetical order of id. For a layout missing both module_status and
        // tags_layout, the message therefore names module_status, and tags_layout is never
        // searched.
        missingId: {
            id = R.id.footer_divider;
            View footerDivider = rootView.findViewById(id);
            if (footerDivider == null) {
                break missingId;
            }

            id = R.id.header_layout;
            ConstraintLayout headerLayout = rootView.findViewById(id);
            if (headerLayout == null) {
                break missingId;
            }

            id = R.id.iv_cert;
            ImageView certIcon = rootView.findViewById(id);
            if (certIcon == null) {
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
            TextView moduleEnter = rootView.findViewById(id);
            if (moduleEnter == null) {
                break missingId;
            }

            id = R.id.module_expandable;
            ConstraintLayout moduleExpandableLayout = rootView.findViewById(id);
            if (moduleExpandableLayout == null) {
                break missingId;
            }

            id = R.id.module_label;
            TextView moduleLabel = rootView.findViewById(id);
            if (moduleLabel == null) {
                break missingId;
            }

            id = R.id.module_name;
            TextView moduleName = rootView.findViewById(id);
            if (moduleName == null) {
                break missingId;
            }

            id = R.id.module_not_supported;
            ConstraintLayout moduleNotSupportedLayout = rootView.findViewById(id);
            if (moduleNotSupportedLayout == null) {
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

            // The root is taken as it is rather than searched by id, so this step cannot break
            // out. A root that is not a ConstraintLayout throws ClassCastException here, after the
            // fifteen lookups above have passed and before the tag views are searched.
            ConstraintLayout rootLayout = (ConstraintLayout) rootView;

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

            // The same root object goes in twice, once as rootView and once as rootLayout.
            return new ModuleDetailsBinding((ConstraintLayout) rootView, footerDivider, headerLayout,
                    certIcon, moduleDetailsLayout, moduleDuration, moduleEnter, moduleExpandableLayout,
                    moduleLabel, moduleName, moduleNotSupportedLayout, modulePeriod, moduleProfessor,
                    moduleStatus, moduleStudents, moduleSupportExplanation, rootLayout, tagsLayout,
                    tagsPlaceholder);
        }
        // id holds the first id whose lookup returned null; the message carries its full resource
        // name.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}

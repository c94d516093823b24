/*
 * Binds one module list entry whose root is a ModuleListImageItemRefactorView holding an image
 * tile, click areas, an info icon and a nested detail block. bind looks up six ids in order. For
 * the detail block it immediately runs ModuleDetailsBinding.bind on the found view, so the entry
 * binds only when the nested block has every view that binding requires. The nested binding is
 * exposed as content, so callers reach the detail texts through it rather than from this root.
 */
package com.calrizo.calrizo.binding;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.calrizo.calrizo.ui.modulelist.adapter.ModuleListImageItemRefactorView;
import com.calrizo.raumgestalter.R;

public final class ModuleListItemBinding2 implements ViewBinding {
    @NonNull
    private final ModuleListImageItemRefactorView rootView;

    /**
     * Holds the fab_module_icon view.
     */
    @NonNull
    public final ImageView imageClickArea;

    @NonNull
    public final ModuleDetailsBinding content;

    @NonNull
    public final ImageView moduleImage;

    /**
     * Holds the iv_show_info view.
     */
    @NonNull
    public final ImageView infoIcon;

    @NonNull
    public final ConstraintLayout moduleClick;

    /**
     * Holds the module_image_tile layout.
     */
    @NonNull
    public final ConstraintLayout imageBackground;

    private ModuleListItemBinding2(@NonNull ModuleListImageItemRefactorView rootView,
            @NonNull ImageView fabModuleIcon, @NonNull ModuleDetailsBinding itemDetailsExpandable,
            @NonNull ImageView moduleImage, @NonNull ImageView showInfoIcon,
            @NonNull ConstraintLayout moduleClick, @NonNull ConstraintLayout moduleImageTile) {
        this.rootView = rootView;
        this.imageClickArea = fabModuleIcon;
        this.content = itemDetailsExpandable;
        this.moduleImage = moduleImage;
        this.infoIcon = showInfoIcon;
        this.moduleClick = moduleClick;
        this.imageBackground = moduleImageTile;
    }

    @Override
    @NonNull
    public ModuleListImageItemRefactorView getRoot() {
        return rootView;
    }

    @NonNull
    public static ModuleListItemBinding2 bind(@NonNull View rootView) {
        // id holds the view being looked up, so a missing one can be named in the exception below.
        int id;
        missingId: {
            id = R.id.fab_module_icon;
            ImageView fabModuleIcon = rootView.findViewById(id);
            if (fabModuleIcon == null) {
                break missingId;
            }

            id = R.id.item_details_expandable;
            View itemDetailsExpandable = rootView.findViewById(id);
            if (itemDetailsExpandable == null) {
                break missingId;
            }
            // A failure inside the nested bind throws its own NullPointerException naming the
            // missing detail view, and the four lookups after this line are then never reached.
            // The nested root must also be a ConstraintLayout, or the cast inside that bind
            // throws.
            ModuleDetailsBinding binding_itemDetailsExpandable = ModuleDetailsBinding.bind(itemDetailsExpandable);

            id = R.id.iv_module_image;
            ImageView moduleImage = rootView.findViewById(id);
            if (moduleImage == null) {
                break missingId;
            }

            id = R.id.iv_show_info;
            ImageView showInfoIcon = rootView.findViewById(id);
            if (showInfoIcon == null) {
                break missingId;
            }

            id = R.id.module_click;
            ConstraintLayout moduleClick = rootView.findViewById(id);
            if (moduleClick == null) {
                break missingId;
            }

            id = R.id.module_image_tile;
            ConstraintLayout moduleImageTile = rootView.findViewById(id);
            if (moduleImageTile == null) {
                break missingId;
            }

            // Finding all the children does not make this cast succeed: the root itself must be
            // the list item view type.
            return new ModuleListItemBinding2((ModuleListImageItemRefactorView) rootView,
                    fabModuleIcon, binding_itemDetailsExpandable, moduleImage, showInfoIcon,
                    moduleClick, moduleImageTile);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}

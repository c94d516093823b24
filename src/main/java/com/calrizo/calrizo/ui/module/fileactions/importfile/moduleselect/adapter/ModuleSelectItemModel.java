/*
 * Holds one picker row's id, display name, icon, item type and list position, each set once in the
 * constructor and exposed only through getters.
 */
package com.calrizo.calrizo.ui.module.fileactions.importfile.moduleselect.adapter;

import android.graphics.drawable.Drawable;

import com.calrizo.calrizo.ui.module.fileactions.importfile.choosemodule.ChooseModuleFragment;

/**
 * Immutable row data; the adapter uses getId as the stable item id, while position is kept
 * separately.
 */
public class ModuleSelectItemModel {

    private final int id;
    /**
     * May be null or empty; ModuleSelectItem then shows the not_available string instead.
     */
    private final String name;
    /**
     * Drawn with a dark gray color filter by ModuleSelectItem, which overrides the drawable's own
     * colors.
     */
    private final Drawable icon;
    private final ChooseModuleFragment.ItemType type;
    private final int position;

    public ModuleSelectItemModel(int id, String name, Drawable icon, ChooseModuleFragment.ItemType type, int position) {
        this.id = id;
        this.name = name;
        this.icon = icon;
        this.type = type;
        this.position = position;
    }

    public int getPosition() {
        return position;
    }

    public Drawable getIcon() {
        return icon;
    }

    public int getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public ChooseModuleFragment.ItemType getType() {
        return type;
    }
}

// Stand-in for the PSPDFKit SDK (commercial, not served): a button of a contextual toolbar, either
// a single item or a group of items shown through a default item. Instances are made by the
// static factories and are MenuItem2 objects (the name the annotation toolbars use).
package com.pspdfkit.ui.toolbar;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.widget.ImageButton;

import androidx.annotation.Nullable;

import java.util.ArrayList;
import java.util.List;

public class ToolbarMenuItem extends ImageButton {
    public enum Alignment {
        START,
        END
    }

    private final Alignment alignment;
    private final boolean selectable;
    private final String title;
    private int iconColor;
    private final int activatedIconColor;
    private boolean tintingEnabled = true;
    @Nullable
    private final List<MenuItem2> subMenuItems;
    @Nullable
    private MenuItem2 defaultSelectedMenuItem;
    private boolean openSubmenuOnClick = true;
    private boolean closeSubmenuOnItemClick = true;
    private boolean displayOutsideOfSubmenuIfPossible;
    private boolean displayedInToolbar = true;
    private boolean annotationStyleShown;
    private int styleColor;
    private float styleThickness;

    ToolbarMenuItem(Context context, int id, @Nullable Drawable icon, String title, int iconColor, int activatedIconColor,
                    Alignment alignment, boolean selectable, @Nullable List<? extends ToolbarMenuItem> subMenuItems) {
        super(context);
        setId(id);
        this.title = title;
        this.iconColor = iconColor;
        this.activatedIconColor = activatedIconColor;
        this.alignment = alignment;
        this.selectable = selectable;
        if (subMenuItems != null) {
            this.subMenuItems = new ArrayList<>();
            for (ToolbarMenuItem item : subMenuItems) {
                item.displayedInToolbar = false;
                this.subMenuItems.add((MenuItem2) item);
            }
        } else {
            this.subMenuItems = null;
        }
        setContentDescription(title);
        setIcon(icon);
    }

    public static ToolbarMenuItem createSingleItem(Context context, int id, Drawable icon, String title, int iconColor,
                                                   int activatedIconColor, Alignment alignment, boolean selectable) {
        return new MenuItem2(context, id, icon, title, iconColor, activatedIconColor, alignment, selectable, null);
    }

    public static ToolbarMenuItem createGroupItem(int id, Alignment alignment, boolean selectable,
                                                  List<? extends ToolbarMenuItem> subMenuItems, ToolbarMenuItem defaultItem) {
        MenuItem2 group = new MenuItem2(defaultItem.getContext(), id, defaultItem.getDrawable(), defaultItem.getTitle(),
                defaultItem.iconColor, defaultItem.activatedIconColor, alignment, selectable, subMenuItems);
        group.setDefaultSelectedMenuItem((MenuItem2) defaultItem);
        return group;
    }

    public String getTitle() {
        return title;
    }

    public boolean isGroup() {
        return subMenuItems != null;
    }

    @Nullable
    public List<MenuItem2> getSubMenuItems() {
        return subMenuItems;
    }

    @Nullable
    public MenuItem2 getDefaultSelectedMenuItem() {
        return defaultSelectedMenuItem;
    }

    public void setDefaultSelectedMenuItem(@Nullable MenuItem2 item) {
        this.defaultSelectedMenuItem = item;
        if (item != null) {
            setIcon(item.getDrawable());
        }
    }

    public boolean isDisplayedInToolbar() {
        return displayedInToolbar;
    }

    /**
     * The three submenu flags are only stored and nothing in this stub reads them, so clicking a
     * group item opens no submenu; in PSPDFKit they decide whether a click opens the group's
     * submenu and whether picking an entry closes it.
     */
    public void setOpenSubmenuOnClick(boolean openSubmenuOnClick) {
        this.openSubmenuOnClick = openSubmenuOnClick;
    }

    public void setCloseSubmenuOnItemClick(boolean closeSubmenuOnItemClick) {
        this.closeSubmenuOnItemClick = closeSubmenuOnItemClick;
    }

    public void setDisplayOutsideOfSubmenuIfPossible(boolean display) {
        this.displayOutsideOfSubmenuIfPossible = display;
    }

    public void setTintingEnabled(boolean tintingEnabled) {
        this.tintingEnabled = tintingEnabled;
        updateTint();
    }

    public void setIconColor(int iconColor) {
        this.iconColor = iconColor;
        updateTint();
    }

    public void setIcon(@Nullable Drawable icon) {
        setImageDrawable(icon == null ? null : icon.mutate());
        updateTint();
    }

    @Override
    public void setSelected(boolean selected) {
        super.setSelected(selected);
        updateTint();
    }

    /** Marks the item with the colour and thickness of its annotation tool. */
    public void showAnnotationStyle(int color, float thickness) {
        annotationStyleShown = true;
        styleColor = color;
        styleThickness = thickness;
    }

    public void hideAnnotationStyle() {
        annotationStyleShown = false;
    }

    private void updateTint() {
        if (tintingEnabled) {
            setColorFilter(isSelected() ? activatedIconColor : iconColor);
        } else {
            clearColorFilter();
        }
    }
}

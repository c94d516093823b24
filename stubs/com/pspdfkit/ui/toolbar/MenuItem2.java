// Stand-in for the PSPDFKit SDK (commercial, not served): the toolbar item under the name the
// annotation toolbars use; the factories here return MenuItem2 directly.
package com.pspdfkit.ui.toolbar;

import android.content.Context;
import android.graphics.drawable.Drawable;

import androidx.annotation.Nullable;

import java.util.List;

public class MenuItem2 extends ToolbarMenuItem {
    MenuItem2(Context context, int id, @Nullable Drawable icon, String title, int iconColor, int activatedIconColor,
              Alignment alignment, boolean selectable, @Nullable List<? extends ToolbarMenuItem> subMenuItems) {
        super(context, id, icon, title, iconColor, activatedIconColor, alignment, selectable, subMenuItems);
    }

    public static MenuItem2 createSingleItem(Context context, int id, Drawable icon, String title, int iconColor,
                                             int activatedIconColor, Alignment alignment, boolean selectable) {
        return (MenuItem2) ToolbarMenuItem.createSingleItem(context, id, icon, title, iconColor, activatedIconColor, alignment, selectable);
    }

    public static MenuItem2 create(Context context, int id, Drawable icon, String title, int iconColor,
                                   int activatedIconColor, Alignment alignment, boolean selectable) {
        return createSingleItem(context, id, icon, title, iconColor, activatedIconColor, alignment, selectable);
    }

    public static MenuItem2 createGroupItem(int id, Alignment alignment, boolean selectable,
                                            List<? extends ToolbarMenuItem> subMenuItems, ToolbarMenuItem defaultItem) {
        return (MenuItem2) ToolbarMenuItem.createGroupItem(id, alignment, selectable, subMenuItems, defaultItem);
    }

    public static MenuItem2 createSubmenu(int id, Alignment alignment, boolean selectable,
                                          List<? extends ToolbarMenuItem> subMenuItems, ToolbarMenuItem defaultItem) {
        return createGroupItem(id, alignment, selectable, subMenuItems, defaultItem);
    }
}

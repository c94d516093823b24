// Stand-in for the PSPDFKit SDK (commercial, not served): how a toolbar fits its items into the
// space it has. The stand-in groups nothing: items are returned as given.
package com.pspdfkit.ui.toolbar.grouping.rule;

import android.content.Context;

import com.pspdfkit.ui.toolbar.ToolbarMenuItem;

import java.util.List;

public class MenuItemGroupingRule {
    protected final Context context;

    public MenuItemGroupingRule(Context context) {
        this.context = context;
    }

    /**
     * The capacity is never read, so even a toolbar with room for one item gets every item back,
     * ungrouped.
     */
    public List<ToolbarMenuItem> groupMenuItems(List<ToolbarMenuItem> flatItems, int capacity) {
        return flatItems;
    }
}

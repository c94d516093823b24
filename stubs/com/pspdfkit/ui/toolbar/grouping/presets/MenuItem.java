// Stand-in for the PSPDFKit SDK (commercial, not served): one entry of a grouping preset: an item
// id, or a group id with the ids of the items it holds.
package com.pspdfkit.ui.toolbar.grouping.presets;

public class MenuItem {
    public final int id;
    public final int[] subIds;

    public MenuItem(int id) {
        this(id, null);
    }

    public MenuItem(int id, int[] subIds) {
        this.id = id;
        this.subIds = subIds;
    }
}

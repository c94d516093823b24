// Stand-in for the PSPDFKit SDK (commercial, not served): grouping presets of the annotation
// creation toolbar for 4 to 8 visible items and for all items. The lists may be changed by callers.
package com.pspdfkit.ui.toolbar.grouping.presets;

import com.pspdfkit.Ids;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public final class AnnotationCreationToolbarItemPresets {
    private static final int[] TOOLS = {
            Ids.annotation_creation_toolbar_item_highlight,
            Ids.annotation_creation_toolbar_item_ink,
            Ids.annotation_creation_toolbar_item_note,
            Ids.annotation_creation_toolbar_item_freetext,
            Ids.annotation_creation_toolbar_item_eraser,
            Ids.annotation_creation_toolbar_group_undo_redo,
            Ids.annotation_creation_toolbar_item_picker
    };

    public static final List<MenuItem> FOUR_ITEMS_GROUPING = preset(4);
    public static final List<MenuItem> FIVE_ITEMS_GROUPING = preset(5);
    public static final List<MenuItem> SIX_ITEMS_GROUPING = preset(6);
    public static final List<MenuItem> SEVEN_ITEMS_GROUPING = preset(7);
    public static final List<MenuItem> EIGHT_ITEMS_GROUPING = preset(8);
    public static final List<MenuItem> ALL_ITEMS_GROUPING = preset(TOOLS.length);

    private AnnotationCreationToolbarItemPresets() {
    }

    /** The first count - 1 tools on their own, the rest in one group under the next tool's id. */
    private static List<MenuItem> preset(int count) {
        List<MenuItem> items = new ArrayList<>();
        if (count >= TOOLS.length) {
            for (int id : TOOLS) {
                items.add(new MenuItem(id));
            }
            return items;
        }
        for (int i = 0; i < count - 1; i++) {
            items.add(new MenuItem(TOOLS[i]));
        }
        items.add(new MenuItem(TOOLS[count - 1], Arrays.copyOfRange(TOOLS, count - 1, TOOLS.length)));
        return items;
    }
}

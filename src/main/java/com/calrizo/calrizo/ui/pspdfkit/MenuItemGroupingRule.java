package com.calrizo.calrizo.ui.pspdfkit;

import android.content.Context;

import com.calrizo.raumgestalter.R;
import com.pspdfkit.ui.toolbar.grouping.presets.AnnotationCreationToolbarItemPresets;
import com.pspdfkit.ui.toolbar.grouping.presets.MenuItem;
import com.pspdfkit.ui.toolbar.grouping.presets.PresetMenuItemGroupingRule;

import java.util.ArrayList;
import java.util.List;

public class MenuItemGroupingRule extends PresetMenuItemGroupingRule {
    // Set once the new page item has been put at the front of a group set.
    private static boolean groupingApplied = false;

    MenuItemGroupingRule(Context context) {
        super(context);
    }

    /**
     * Maps the item count to a group set. For example, 7 items give b_2.c and 12 give b_2.e.
     */
    private List<MenuItem> groupsForCount(int itemCount) {
        if (itemCount >= 10)
            return AnnotationCreationToolbarItemPresets.ALL_ITEMS_GROUPING;
        else if (itemCount >= 8)
            return AnnotationCreationToolbarItemPresets.EIGHT_ITEMS_GROUPING;
        else if (itemCount >= 6)
            return AnnotationCreationToolbarItemPresets.SIX_ITEMS_GROUPING;
        else if (itemCount >= 5)
            return AnnotationCreationToolbarItemPresets.FIVE_ITEMS_GROUPING;
        else
            return AnnotationCreationToolbarItemPresets.FOUR_ITEMS_GROUPING;
    }

    @Override
    public List<MenuItem> getGroupPreset(int itemCount, int availableItemCount) {
        // Fewer than four items are not grouped.
        if (itemCount < 4) {
            return new ArrayList<>(0);

        } else {
            final List<MenuItem> groups = new ArrayList<>(groupsForCount(itemCount));
            // Changes a copy of the list from groupsForCount: the last group is dropped and the
            // new-page group goes first. This happens on every call, for every toolbar.
            groups.remove(groups.size() - 1);
            groups.add(0, new MenuItem(R.id.new_page_id));
            groupingApplied = true;
            return groups;

        }
    }

    @Override
    public boolean areGeneratedGroupItemsSelectable() {
        return true;
    }
}

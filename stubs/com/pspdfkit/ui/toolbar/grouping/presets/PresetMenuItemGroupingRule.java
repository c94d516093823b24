// Stand-in for the PSPDFKit SDK (commercial, not served): base of grouping rules that choose a
// preset by the number of items. The stand-in does not apply presets (see MenuItemGroupingRule).
package com.pspdfkit.ui.toolbar.grouping.presets;

import android.content.Context;

import com.pspdfkit.ui.toolbar.grouping.rule.MenuItemGroupingRule;

import java.util.List;

public abstract class PresetMenuItemGroupingRule extends MenuItemGroupingRule {
    public PresetMenuItemGroupingRule(Context context) {
        super(context);
    }

    public abstract List<MenuItem> getGroupPreset(int capacity, int itemsCount);

    public boolean areGeneratedGroupItemsSelectable() {
        return false;
    }
}

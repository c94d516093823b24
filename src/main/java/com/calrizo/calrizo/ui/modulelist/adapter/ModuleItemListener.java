/*
 * Callback for module rows: a tap on a card reports its module, and a tap on a tag chip reports
 * that tag.
 */
package com.calrizo.calrizo.ui.modulelist.adapter;

import com.calrizo.calrizo.data.realmmodels.ModuleDb;
import com.calrizo.calrizo.data.realmmodels.ModuleTagsDb;

public interface ModuleItemListener {
    void onModuleSelected(ModuleDb module);
    void onTagSelected(ModuleTagsDb moduleTagsDb);
}

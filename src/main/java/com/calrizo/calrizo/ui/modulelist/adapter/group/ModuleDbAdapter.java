/*
 * Wraps a list of ModuleDb records as one collapsible group for the expandable RecyclerView
 * library, titled with the module type name.
 */
package com.calrizo.calrizo.ui.modulelist.adapter.group;

import com.calrizo.calrizo.data.realmmodels.ModuleDb;

import com.thoughtbot.expandablerecyclerview.models.ExpandableGroup;

import java.util.List;

public class ModuleDbAdapter extends ExpandableGroup<ModuleDb> {

    public ModuleDbAdapter(String moduleTypeName, List<ModuleDb> moduleList) {
        super(moduleTypeName,moduleList);
    }
}

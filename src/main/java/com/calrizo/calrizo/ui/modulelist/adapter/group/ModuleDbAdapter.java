package com.calrizo.calrizo.ui.modulelist.adapter.group;

import com.calrizo.calrizo.data.realmmodels.ModuleDb;

import d.e.a.d.a;

import java.util.List;

/**
 * Passes the type name and module list straight to the base class.
 */
public class ModuleDbAdapter extends a<ModuleDb> {

    public ModuleDbAdapter(String moduleTypeName, List<ModuleDb> moduleList) {
        super(moduleTypeName,moduleList);
    }
}

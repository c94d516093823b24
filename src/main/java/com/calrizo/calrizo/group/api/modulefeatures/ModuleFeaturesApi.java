package com.calrizo.calrizo.group.api.modulefeatures;

import com.calrizo.calrizo.data.realmmodels.ModuleFeaturesDb;

import io.reactivex.d0;

public interface ModuleFeaturesApi {
   /**
    * Emits the tab flags for the given module id.
    */
   d0<ModuleFeaturesDb> getModuleFeatures(int moduleId);
}

/*
 * Declares an async lookup, by module id, of one module's feature flags.
 */
package com.calrizo.calrizo.group.api.modulefeatures;

import com.calrizo.calrizo.data.realmmodels.ModuleFeaturesDb;

import io.reactivex.Single;

public interface ModuleFeaturesApi {
   Single<ModuleFeaturesDb> getModuleFeatures(int moduleId);
}

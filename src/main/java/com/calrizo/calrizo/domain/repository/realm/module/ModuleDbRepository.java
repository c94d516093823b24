/*
 * Declares a single save that writes a ModuleDb to local storage and may throw.
 */
package com.calrizo.calrizo.domain.repository.realm.module;

import com.calrizo.calrizo.data.realmmodels.ModuleDb;

/**
 * Stores a module in the local database, replacing the stored row with the same id.
 */
public interface ModuleDbRepository {
    void save(ModuleDb module) throws Throwable;
}

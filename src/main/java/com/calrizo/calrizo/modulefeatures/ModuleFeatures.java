/*
 * Loads a module's features by id and exposes the features, the loading state and errors as
 * separate streams that callers watch.
 */
package com.calrizo.calrizo.modulefeatures;

import com.calrizo.calrizo.domain.ErrorMessage;
import com.calrizo.calrizo.data.realmmodels.ModuleFeaturesDb;

import io.reactivex.Observable;

public interface ModuleFeatures {

  void refresh(int moduleId);

  Observable<ModuleFeaturesDb> observeFeatures();

  Observable<Boolean> observeLoading();

  Observable<ErrorMessage> observeErrors();

}

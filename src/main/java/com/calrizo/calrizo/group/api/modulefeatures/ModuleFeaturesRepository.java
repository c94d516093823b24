/*
 * Fetches a module's feature list from the session client, folds it into three tab flags, saves
 * the result to the default Realm and emits a detached copy. Any error along the way, from the
 * network or from the database, is replaced by a ModuleFeaturesDb built from the module id alone.
 */
package com.calrizo.calrizo.group.api.modulefeatures;

import com.calrizo.calrizo.data.realmmodels.ModuleFeaturesDb;
import com.calrizo.calrizo.api.BaseApiPresenter;
import com.calrizo.calrizo.network.models.ModuleFeaturesResponse;

import io.reactivex.Single;
import io.realm.Realm;

import java.util.List;

public class ModuleFeaturesRepository extends BaseApiPresenter implements ModuleFeaturesApi {
   private ModuleFeaturesDb buildFeaturesDb(int moduleId, List<ModuleFeaturesResponse> features) throws Exception {
      // Each flag starts true, so a tab absent from the list stays enabled; an empty list yields
      // all three true.
      boolean participantsEnabled = true;
      boolean scheduleEnabled = true;
      boolean collaborationEnabled = true;

      // Names are matched independently, so a name seen twice keeps its last status:
      // participant_tab "active" then "inactive" gives false. Any status other than "active"
      // counts as disabled.
      for (ModuleFeaturesResponse feature : features) {
         if ("participant_tab".equals(feature.getName())) {
            participantsEnabled = "active".equals(feature.getStatus());
         }

         if ("collaboration_tab".equals(feature.getName())) {
            collaborationEnabled = "active".equals(feature.getStatus());
         }

         if ("schedule_tab".equals(feature.getName())) {
            scheduleEnabled = "active".equals(feature.getStatus());
         }
      }

      // The constructor takes schedule before participants, unlike the order the flags are
      // declared above.
      ModuleFeaturesDb featuresDb = new ModuleFeaturesDb(moduleId, scheduleEnabled, participantsEnabled, collaborationEnabled);
      try (Realm realm = Realm.getDefaultInstance()) {
         // Begins a transaction only if none is open on this instance; the commit below runs in
         // both cases.
         if (!realm.isInTransaction()) {
            realm.beginTransaction();
         }

         realm.insertOrUpdate(featuresDb);
         realm.commitTransaction();
         // A managed object is tied to the Realm closed at the end of the try block, so it is
         // detached first; insertOrUpdate leaves the passed object unmanaged, making this a guard.
         if (featuresDb.isManaged()) {
            featuresDb = realm.copyFromRealm(featuresDb);
         }
      }

      return featuresDb;
   }

   @Override
   public Single<ModuleFeaturesDb> getModuleFeatures(int moduleId) {
      // The fallback item is built once, when this method is called, and also replaces errors
      // thrown inside buildFeaturesDb.
      return this.session.getModuleFeatures(this.getSessionToken(), moduleId).map(features -> buildFeaturesDb(moduleId, features)).onErrorReturnItem(new ModuleFeaturesDb(moduleId));
   }
}

// Stand-in for the accessor interface Realm's annotation processor generates for ModuleUserDb; no processor
// runs with the in-memory Realm stand-in (Realm.java). The model implements it with plain accessors.
package io.realm;

import com.calrizo.calrizo.data.realmmodels.ModuleDb;
import com.calrizo.calrizo.data.realmmodels.UserDb;

public interface com_calrizo_calrizo_data_realmmodels_ModuleUserDbRealmProxyInterface {
    /**
     * Raw RealmList here; Realm's generated accessor interfaces give the list's element type.
     */
    RealmList realmGet$certificates();
    void realmSet$certificates(RealmList certificates);
    int realmGet$id();
    void realmSet$id(int id);
    boolean realmGet$isManager();
    void realmSet$isManager(boolean isManager);
    boolean realmGet$isParticipant();
    void realmSet$isParticipant(boolean isParticipant);
    boolean realmGet$isResponsible();
    void realmSet$isResponsible(boolean isResponsible);
    ModuleDb realmGet$module();
    void realmSet$module(ModuleDb module);
    int realmGet$moduleId();
    void realmSet$moduleId(int moduleId);
    String realmGet$roleLabel();
    void realmSet$roleLabel(String roleLabel);
    UserDb realmGet$userDb();
    void realmSet$userDb(UserDb userDb);
    int realmGet$userId();
    void realmSet$userId(int userId);
}

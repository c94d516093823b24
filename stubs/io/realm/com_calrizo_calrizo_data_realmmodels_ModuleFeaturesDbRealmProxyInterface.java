// Stand-in for the accessor interface Realm's annotation processor generates for ModuleFeaturesDb; no processor
// runs with the in-memory Realm stand-in (Realm.java). The model implements it with plain accessors.
package io.realm;

public interface com_calrizo_calrizo_data_realmmodels_ModuleFeaturesDbRealmProxyInterface {
    boolean realmGet$hasCollaborationTab();
    void realmSet$hasCollaborationTab(boolean hasCollaborationTab);
    boolean realmGet$hasParticipantTab();
    void realmSet$hasParticipantTab(boolean hasParticipantTab);
    boolean realmGet$hasSchedule();
    void realmSet$hasSchedule(boolean hasSchedule);
    int realmGet$id();
    void realmSet$id(int id);
}

// Stand-in for the accessor interface Realm's annotation processor generates for ModuleSharedRootIdDb; no processor
// runs with the in-memory Realm stand-in (Realm.java). The model implements it with plain accessors.
package io.realm;

public interface com_calrizo_calrizo_data_realmmodels_ModuleSharedRootIdDbRealmProxyInterface {
    int realmGet$moduleId();
    void realmSet$moduleId(int moduleId);
    String realmGet$rootId();
    void realmSet$rootId(String rootId);
}

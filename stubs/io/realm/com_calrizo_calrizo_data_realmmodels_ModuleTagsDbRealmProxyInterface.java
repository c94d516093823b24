// Stand-in for the accessor interface Realm's annotation processor generates for ModuleTagsDb; no processor
// runs with the in-memory Realm stand-in (Realm.java). The model implements it with plain accessors.
package io.realm;

public interface com_calrizo_calrizo_data_realmmodels_ModuleTagsDbRealmProxyInterface {
    String realmGet$color();
    void realmSet$color(String color);
    int realmGet$id();
    void realmSet$id(int id);
    String realmGet$name();
    void realmSet$name(String name);
}

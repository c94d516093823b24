// Stand-in for the accessor interface Realm's annotation processor generates for
// com.calrizo.calrizo.data.realmmodels.ModuleTagsDb (no processor runs with the in-memory Realm stand-in;
// the served library's native core runs on Android only). The model implements it with plain
// field accessors.
package io.realm;

public interface com_calrizo_calrizo_data_realmmodels_ModuleTagsDbRealmProxyInterface {
    String realmGet$color();
    void realmSet$color(String color);
    int realmGet$id();
    void realmSet$id(int id);
    String realmGet$name();
    void realmSet$name(String name);
}

// Stand-in for the accessor interface Realm's annotation processor generates for
// com.calrizo.calrizo.data.realmmodels.ImageDb (no processor runs with the in-memory Realm stand-in;
// the served library's native core runs on Android only). The model implements it with plain
// field accessors.
package io.realm;

public interface com_calrizo_calrizo_data_realmmodels_ImageDbRealmProxyInterface {
    String realmGet$authorName();
    void realmSet$authorName(String authorName);
    String realmGet$authorProfileUrl();
    void realmSet$authorProfileUrl(String authorProfileUrl);
    int realmGet$id();
    void realmSet$id(int id);
    String realmGet$imageFrom();
    void realmSet$imageFrom(String imageFrom);
    String realmGet$url();
    void realmSet$url(String url);
}

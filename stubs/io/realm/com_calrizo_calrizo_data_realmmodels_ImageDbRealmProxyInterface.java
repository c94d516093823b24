// Stand-in for the accessor interface Realm's annotation processor generates for ImageDb; no processor
// runs with the in-memory Realm stand-in (Realm.java). The model implements it with plain accessors.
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

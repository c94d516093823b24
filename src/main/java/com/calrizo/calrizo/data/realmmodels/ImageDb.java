/*
 * Keeps an image record in Realm, copied field by field from an ImageResponse: its URL, author
 * name, author profile URL and source, under the id primary key. Every public getter and the
 * copying constructor go through the realmGet$/realmSet$ pairs, so a RealmObjectProxy subclass can
 * take over storage once its object context is injected.
 */
package com.calrizo.calrizo.data.realmmodels;

import com.calrizo.calrizo.network.models.ImageResponse;

import io.realm.RealmObject;
import io.realm.annotations.PrimaryKey;
import io.realm.com_calrizo_calrizo_data_realmmodels_ImageDbRealmProxyInterface;
import io.realm.internal.RealmObjectProxy;

public class ImageDb extends RealmObject implements com_calrizo_calrizo_data_realmmodels_ImageDbRealmProxyInterface {
    /**
     * Primary key, copied from the response id.
     */
    @PrimaryKey
    private int id;
    private String url;
    private String authorName;
    private String authorProfileUrl;
    private String imageFrom;

    /**
     * Copies all five values from the response; the response object itself is not kept.
     */
    public ImageDb(ImageResponse imageResponse) {
        // A managed proxy needs its Realm context before any accessor is used
        if (this instanceof RealmObjectProxy) {
            ((RealmObjectProxy) this).realm$injectObjectContext();
        }
        realmSet$id(imageResponse.getId());
        realmSet$url(imageResponse.getUrl());
        realmSet$authorName(imageResponse.getAuthor());
        realmSet$authorProfileUrl(imageResponse.getAuthorProfileUrl());
        realmSet$imageFrom(imageResponse.getFrom());
    }

    /**
     * Leaves every field at its default, as Realm needs a public no-argument constructor to create
     * instances.
     */
    public ImageDb(){
        if (this instanceof RealmObjectProxy) {
            ((RealmObjectProxy) this).realm$injectObjectContext();
        }
    }

    public String getAuthorName() {
        return realmGet$authorName();
    }

    public String getAuthorProfileUrl() {
        return realmGet$authorProfileUrl();
    }

    /**
     * Exposes the imageFrom field as getFrom, which ModuleDb.getImageFrom reads for its image
     * source text.
     */
    public String getFrom() {
        return realmGet$imageFrom();
    }

    public int getId() {
        return realmGet$id();
    }

    public String getUrl() {
        return realmGet$url();
    }

    @Override
    public String realmGet$authorName() {
        return authorName;
    }

    @Override
    public String realmGet$authorProfileUrl() {
        return authorProfileUrl;
    }

    @Override
    public int realmGet$id() {
        return id;
    }

    @Override
    public String realmGet$imageFrom() {
        return imageFrom;
    }

    @Override
    public String realmGet$url() {
        return url;
    }

    @Override
    public void realmSet$authorName(String authorName) {
        this.authorName = authorName;
    }

    @Override
    public void realmSet$authorProfileUrl(String authorProfileUrl) {
        this.authorProfileUrl = authorProfileUrl;
    }

    @Override
    public void realmSet$id(int id) {
        this.id = id;
    }

    @Override
    public void realmSet$imageFrom(String imageFrom) {
        this.imageFrom = imageFrom;
    }

    @Override
    public void realmSet$url(String url) {
        this.url = url;
    }
}

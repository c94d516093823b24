/*
 * Realm record pairing a certificate id with its name.
 */
package com.calrizo.calrizo.data.realmmodels.gradebookmodels;

import io.realm.RealmObject;
import io.realm.annotations.PrimaryKey;

public class CertificateModelDb extends RealmObject {

    @PrimaryKey
    private int id;
    private String name;

    public CertificateModelDb(int id, String name){
        this.id = id;
        this.name = name;
    }

    public int getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    /**
     * No-argument constructor needed by Realm.
     */
    public CertificateModelDb() {
    }
}

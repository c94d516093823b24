/*
 * Stores the list of certificates for one id as a Realm record; the certificates are copied into a
 * RealmList when built.
 */
package com.calrizo.calrizo.data.realmmodels.gradebookmodels;

import io.realm.RealmList;
import io.realm.RealmObject;
import io.realm.annotations.PrimaryKey;

import java.util.ArrayList;
import java.util.List;

public class ModuleCertificatesDb extends RealmObject {

    @PrimaryKey
    private int id;

    private RealmList<CertificateModelDb> gradeCertificateModels;

    /**
     * When the list is null a new empty ArrayList is returned, which is not attached to this
     * record.
     */
    public List<CertificateModelDb> getGradeCertificateModels() {
        return gradeCertificateModels != null ? gradeCertificateModels : new ArrayList<CertificateModelDb>();
    }

    public int getId() {
        return id;
    }

    /**
     * Copies the given certificates into a new RealmList in their given order.
     */
    public ModuleCertificatesDb(int id, List<CertificateModelDb> certificates){
        this.id = id;
        this.gradeCertificateModels = new RealmList<>();
        this.gradeCertificateModels.addAll(certificates);
    }

    public ModuleCertificatesDb() {
    }


}

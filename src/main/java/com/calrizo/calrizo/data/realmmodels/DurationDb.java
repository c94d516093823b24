/*
 * Copies six float components from a network DurationResponse into a Realm object and returns them
 * through getters named like the response's own.
 */
package com.calrizo.calrizo.data.realmmodels;

import com.calrizo.calrizo.network.models.DurationResponse;

import io.realm.RealmObject;

public class DurationDb extends RealmObject {
    private float dF;
    private float hhF;
    private float mF;
    private float mmF;
    private float wF;
    private float yF;

    /**
     * Each response getter fills the field with the same letters, so getD() later returns what
     * DurationResponse.getD() gave.
     */
    public DurationDb(DurationResponse durationResponse) {
        this.dF = durationResponse.getD();
        this.mF = durationResponse.getM();
        this.wF = durationResponse.getW();
        this.yF = durationResponse.getY();
        this.hhF = durationResponse.getHh();
        this.mmF = durationResponse.getMm();
    }

    /**
     * Realm needs a no-argument constructor; a duration built this way has all six values at 0.
     */
    public DurationDb() {
    }

    public float getD() {
        return this.dF;
    }

    public float getHh() {
        return this.hhF;
    }

    public float getM() {
        return this.mF;
    }

    public float getMm() {
        return this.mmF;
    }

    public float getW() {
        return this.wF;
    }

    public float getY() {
        return this.yF;
    }
}

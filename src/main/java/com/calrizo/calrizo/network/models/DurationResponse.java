/*
 * Immutable duration split into days, months, weeks, years, hours and minutes. The constructor
 * takes whole numbers and widens them to float. No field is annotated, so Gson uses the field
 * names as JSON keys.
 */
package com.calrizo.calrizo.network.models;

public class DurationResponse {

    private final float d;
    private final float m;
    private final float w;
    private final float y;
    private final float hh;
    private final float mm;

    public DurationResponse(int days, int months, int weeks, int years, int hours, int minutes) {
        this.d = days;
        this.m = months;
        this.w = weeks;
        this.y = years;
        this.hh = hours;
        this.mm = minutes;
    }

    public float getD() {
        return d;
    }

    public float getHh() {
        return hh;
    }

    public float getM() {
        return m;
    }

    public float getMm() {
        return mm;
    }

    public float getW() {
        return w;
    }

    public float getY() {
        return y;
    }
}

/*
 * Gson target for one graded unit. Nothing here orders units by sequence, and nothing checks that
 * sequences are unique or that weights add up to any total.
 */
package com.calrizo.calrizo.network.models.gradebook;

import com.google.gson.annotations.SerializedName;

/**
 * A graded unit of a module (e.g. an exam): its name, its place in the list and its weight.
 */
public class GradedUnitsResponse {

    @SerializedName("id")
    private int id;

    @SerializedName("name")
    private String name;

    @SerializedName("sequence")
    private int sequence;

    @SerializedName("weight")
    private int weight;

    public int getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public int getSequence() {
        return sequence;
    }

    public int getWeight() {
        return weight;
    }
}

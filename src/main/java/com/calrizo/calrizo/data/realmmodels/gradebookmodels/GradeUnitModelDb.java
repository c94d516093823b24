/*
 * Stores one graded unit of a grade book as a Realm record keyed by id. It can be filled from a
 * GradedUnitsWrapper, which carries the value and comment, or from a GradedUnitsResponse, which
 * gives only id, name, sequence and weight and leaves value and comment null. The weight is kept
 * as an int and shown as a percentage.
 */
package com.calrizo.calrizo.data.realmmodels.gradebookmodels;

import com.calrizo.calrizo.network.models.gradebook.GradedUnitsResponse;
import com.calrizo.calrizo.network.models.gradebook.GradedUnitsWrapper;

import io.realm.RealmObject;
import io.realm.annotations.PrimaryKey;

public class GradeUnitModelDb extends RealmObject {

    @PrimaryKey
    private int id;

    private String gradeName;
    private String gradeValue;
    private String comment;
    private int sequence;
    private int weight;

    public String getComment() {
        return comment;
    }

    public String getGradeName() {
        return gradeName;
    }

    public String getGradeValue() {
        return gradeValue;
    }

    public int getId() {
        return id;
    }

    /**
     * Package-private; the sequence is not exposed outside this package.
     */
    int getSequence() {
        return sequence;
    }

    /**
     * A weight of 25 is returned as "25%".
     */
    public String getWeight() {
        return weight + "%";
    }

    public GradeUnitModelDb(GradedUnitsWrapper gradedUnit) {
        this.id = gradedUnit.getId();
        this.gradeName = gradedUnit.getGradeName();
        this.gradeValue = gradedUnit.getGradeValue();
        this.comment = gradedUnit.getGradeComment();
        this.sequence = gradedUnit.getSequence();
        this.weight = gradedUnit.getWeight();
    }

    /**
     * The response carries no value or comment, so both are stored as null and getGradeValue and
     * getComment return null for such units.
     */
    public GradeUnitModelDb(GradedUnitsResponse gradedUnitsResponse) {
        this.id = gradedUnitsResponse.getId();
        this.gradeName = gradedUnitsResponse.getName();
        this.gradeValue = null;
        this.comment = null;
        this.sequence = gradedUnitsResponse.getSequence();
        this.weight = gradedUnitsResponse.getWeight();
    }
    /**
     * No-argument constructor needed by Realm.
     */
    public GradeUnitModelDb() {
    }


}

/*
 * Stores one grade book as a Realm record keyed by id: an active flag, a rule string, an optional
 * final grade and a list of graded units. Most final grade getters read through the linked
 * FinalGradeModelDb and return "" when it is absent. Having no final grade is also what
 * isManagerMode reports. sortGrades reorders the stored units in place using
 * SortGradedUnitsComparator.
 */
package com.calrizo.calrizo.data.realmmodels.gradebookmodels;

import com.google.android.gms.common.util.CollectionUtils;

import io.realm.RealmList;
import io.realm.RealmObject;
import io.realm.annotations.PrimaryKey;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class GradeBookModelDb extends RealmObject {

    @PrimaryKey
    private int id;

    private boolean isGradeBookActive;
    private FinalGradeModelDb finalGradeModelDb;
    private String rule;

    private RealmList<GradeUnitModelDb> gradeUnitModelDbs;

    public boolean isGradeBookActive() {
        return isGradeBookActive;
    }

    public CertificateModelDb getCertificateModel(){
        return finalGradeModelDb != null ? finalGradeModelDb.getCertificateModelDb() : null;
    }

    /**
     * Returns "" only when there is no final grade; a final grade with a null comment still yields
     * null.
     */
    public String getFinalGradeComment(){
        return finalGradeModelDb != null ? finalGradeModelDb.getComment() : "";
    }

    /**
     * Returns "" both when the final grade is absent and when its name is null.
     */
    public String getFinalGradeName() {
        if (finalGradeModelDb == null) {
            return "";
        }
        return finalGradeModelDb.getGradeName() != null ? finalGradeModelDb.getGradeName() : "";
    }

    /**
     * Like the comment, a present final grade with a null average score yields null, not "".
     */
    public String getFinalGradeScore() {
        return finalGradeModelDb != null ? finalGradeModelDb.getAverageScore() : "";
    }

    public String getFinalGradeValue() {
        if (finalGradeModelDb == null) {
            return "";
        }
        return finalGradeModelDb.getGradeValue() != null ? finalGradeModelDb.getGradeValue() : "";
    }

    /**
     * The fallback ArrayList is a new object not attached to this record, so adding to it is not
     * stored.
     */
    public List<GradeUnitModelDb> getGradedUnitsModelDbs() {
        return gradeUnitModelDbs != null ? gradeUnitModelDbs : new ArrayList<GradeUnitModelDb>();
    }

    public int getId() {
        return id;
    }

    public String getRule() {
        return rule;
    }

    public String getSum() {
        return finalGradeModelDb != null ? finalGradeModelDb.getSum() : "";
    }

    public void setFinalGradeModelDb(FinalGradeModelDb finalGradeModelDb) {
        this.finalGradeModelDb = finalGradeModelDb;
    }

    public void setGradeBookActive(boolean isActive) {
        isGradeBookActive = isActive;
    }

    /**
     * Replaces any previous list with a new RealmList holding the given units in their given
     * order.
     */
    public void setGradeUnitModelDbs(List<GradeUnitModelDb> gradeUnitModelDbs){
        this.gradeUnitModelDbs = new RealmList<>();
        this.gradeUnitModelDbs.addAll(gradeUnitModelDbs);
    }

    public void setRule(String rule) {
        this.rule = rule;
    }

    /**
     * Manager mode is decided solely by the absence of a final grade.
     */
    public boolean isManagerMode() {
        return finalGradeModelDb == null;
    }

    /**
     * Sorts the stored list in place; a null or empty list is left untouched.
     */
    public void sortGrades() {
        if (!CollectionUtils.isEmpty(gradeUnitModelDbs)) {
            Collections.sort(gradeUnitModelDbs, new SortGradedUnitsComparator());
        }
    }

    /**
     * The final grade and unit list stay null until their setters are called.
     */
    public GradeBookModelDb(int id, boolean isActive){
        this.id = id;
        this.isGradeBookActive = isActive;
    }

    public GradeBookModelDb() {
    }
}

/*
 * Flattens a stored grade book into plain values for the overview screen: the final grade's name,
 * value, score and comment, the sum, the grading rule, manager mode, an optional certificate and a
 * list of GradeUnit rows. The constructor reads the stored book once. Afterwards, only the final
 * grade's name and value can be changed, through setters.
 */
package com.calrizo.calrizo.ui.module.grades.gradesfragment.views;

import com.calrizo.calrizo.data.realmmodels.gradebookmodels.GradeBookModelDb;
import com.calrizo.calrizo.data.realmmodels.gradebookmodels.GradeUnitModelDb;

import java.util.ArrayList;
import java.util.List;

public class GradesOverviewModel {



    /**
     * Copied from the book. Together with `finalGradeValue`, it is one of the only two fields that
     * have a setter.
     */
    private String finalGradeName;

    /**
     * Text representation of a final grade
     */
    private String finalGradeValue;

    /**
     * Numerical representation of a final grade, shown unless rule == "sum"
     */
    private String finalGradeScore;

    /**
     * Sum of grades, shown if rule == "sum"
     */
    private String sum;


    /**
     * Grading rule
     */
    private String rule;

    /**
     * Final grade comment
     */
    private String finalGradeComment;

    /**
     * Certificate info, null if the grade book has no certificate
     */
    private CertificateInfo certificate;

    /**
     * Whether the grade book is in manager mode
     */
    private boolean managerMode;

    /**
     * Grades to view under overview
     */
    private List<GradeUnit> gradedUnits;



    public GradesOverviewModel(GradeBookModelDb modelDb) {
        this.finalGradeValue = modelDb.getFinalGradeValue();
        this.finalGradeName = modelDb.getFinalGradeName();
        this.finalGradeScore = modelDb.getFinalGradeScore();
        this.sum = modelDb.getSum();
        this.finalGradeComment = modelDb.getFinalGradeComment();
        this.managerMode = modelDb.isManagerMode();
        this.rule = modelDb.getRule();
        // Built only when the stored book has a certificate model, and left null otherwise; the
        // view checks for null to hide the certificate section.
        this.certificate =  modelDb.getCertificateModel() != null ? new CertificateInfo(modelDb.getCertificateModel().getId(), modelDb.getCertificateModel().getName()) : null;


        // The stored list is iterated directly, so it must be non-null. An empty list yields an
        // empty `gradedUnits`, which the overview view treats as having no grades.
        List<GradeUnitModelDb> gradeUnitModelDbs =  modelDb.getGradedUnitsModelDbs();
        List<GradeUnit> gradeUnits =  new ArrayList<>();
        for (GradeUnitModelDb db:gradeUnitModelDbs) {
            // Arguments go in the order name, value, comment, weight.
            gradeUnits.add(new GradeUnit(db.getGradeName(), db.getGradeValue(), db.getComment(), db.getWeight()));
        }
        this.gradedUnits = gradeUnits;

    }

    String getFinalGradeScore() {
        return finalGradeScore;
    }

    public String getFinalGradeValue() {
        return finalGradeValue;
    }

    String getFinalGradeComment() {
        return finalGradeComment;
    }

    public String getFinalGradeName() {
        return finalGradeName;
    }

    public void setFinalGradeValue(String finalGradeValue) {
        this.finalGradeValue = finalGradeValue;
    }

    public CertificateInfo getCertificate() {
        return certificate;
    }

    public void setFinalGradeName(String finalGradeName) {
        this.finalGradeName = finalGradeName;
    }

    public List<GradeUnit> getGradedUnits() {
        return gradedUnits;
    }

    public String getSum() {
        return  sum;
    }

    boolean isManagerMode() {
        return managerMode;
    }

    /**
     * Null-safe: a null rule, or any rule other than exactly "sum", returns false, and the view
     * then shows the final score under the average label.
     */
    boolean isSumRule() {
        return "sum".equals(rule);
    }
}

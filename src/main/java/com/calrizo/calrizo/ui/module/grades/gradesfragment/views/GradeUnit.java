/*
 * Value object for one grade table row; only the name can change after construction, while the
 * grade, comment and weight stay as given.
 */
package com.calrizo.calrizo.ui.module.grades.gradesfragment.views;

/**
 * One row of the grade table: a graded unit's name, grade, comment and weight as display text.
 */
public class GradeUnit {

    /**
     * Not final, unlike the other fields, because setGradeName replaces it after the row is built.
     */
    private String gradeName;
    private final String gradeValue;
    private final String comment;
    private final String weight;

    public GradeUnit(String gradeName, String gradeValue, String comment, String weight) {
        this.gradeName = gradeName;
        this.gradeValue = gradeValue;
        this.comment = comment;
        this.weight = weight;
    }

    public String getGradeName() {
        return gradeName;
    }

    /**
     * Replaces the name with its translation (TranslationsRepositoryImpl.translateGrades).
     */
    public void setGradeName(String gradeName) {
        this.gradeName = gradeName;
    }

    public String getGradeValue() {
        return gradeValue;
    }

    public String getComment() {
        return comment;
    }

    public String getWeight() {
        return weight;
    }
}

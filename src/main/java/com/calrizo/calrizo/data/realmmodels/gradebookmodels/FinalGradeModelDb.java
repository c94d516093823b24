/*
 * Holds the final grade of a grade book as a Realm record keyed by id, copied from a
 * FinalGradeWrapper together with an optional embedded certificate. GradeBookModelDb reads its
 * fields through the package-private and public getters and substitutes "" for some of them when
 * this record is absent.
 */
package com.calrizo.calrizo.data.realmmodels.gradebookmodels;

import com.calrizo.calrizo.network.models.gradebook.FinalGradeWrapper;

import io.realm.RealmObject;
import io.realm.annotations.PrimaryKey;

public class FinalGradeModelDb extends RealmObject {

    @PrimaryKey
    private int id;

    private String gradeName;
    private String gradeValue;
    private String comment;
    private String averageScore;
    private String sum;
    private CertificateModelDb certificateModelDb;

    /**
     * Package-private; GradeBookModelDb exposes it as getFinalGradeScore.
     */
    String getAverageScore() {
        return averageScore;
    }

    public CertificateModelDb getCertificateModelDb() {
        return certificateModelDb;
    }

    public String getComment() {
        return comment;
    }

    public String getGradeName() {
        return gradeName;
    }

    /**
     * Package-private; GradeBookModelDb exposes it as getFinalGradeValue and replaces null with
     * "".
     */
    String getGradeValue() {
        return gradeValue;
    }

    public int getId() {
        return id;
    }

    public String getSum() {
        return sum;
    }

    /**
     * The wrapper's average grade score and grade comment go into averageScore and comment.
     */
    public FinalGradeModelDb(FinalGradeWrapper finalGradeWrapper) {
        this.id = finalGradeWrapper.getId();
        this.gradeValue = finalGradeWrapper.getGradeValue();
        this.gradeName = finalGradeWrapper.getGradeName();
        this.comment = finalGradeWrapper.getGradeComment();
        this.averageScore = finalGradeWrapper.getAverageGradeScore();
        this.sum = finalGradeWrapper.getSum();
        // A certificate id of -1 means there is no certificate
        CertificateModelDb certificateModelDb = finalGradeWrapper.getCertId() == -1 ? null : new CertificateModelDb(finalGradeWrapper.getCertId(), finalGradeWrapper.getCertName());
        // With cert id 7 a CertificateModelDb(7, name) is stored; with -1 the link is null, and
        // GradeBookModelDb.getCertificateModel then returns null.
        this.certificateModelDb = certificateModelDb;
    }

    public FinalGradeModelDb() {
    }
}

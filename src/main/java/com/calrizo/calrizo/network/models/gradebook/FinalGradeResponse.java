package com.calrizo.calrizo.network.models.gradebook;

import com.google.gson.annotations.SerializedName;

/**
 * RESPONSE WEBSERVER TO JAVA CLASS
 * This class parses the JSON Response from Webserver.
 * This class contains the final grade value for all graded criteria
 */
public class FinalGradeResponse {

    //Grade data -----------------------------------------------------------------------------------
    @SerializedName("id") //The id of the object
    private int id;

    /**
     * Kept as the raw string from the server, with no numeric parsing here.
     */
    @SerializedName("average_score") //The average score between all units (partial grades)
    private String averageScore;

    @SerializedName("comment") //A grade comment
    private String comment;

    @SerializedName("grade") //The grading scheme value of the final grade
    private GradingSchemeValuesResponse gradeValue;

    @SerializedName("sum") //The sum of all marks
    private String sum;

    //Certificate data -----------------------------------------------------------------------------
    @SerializedName("certificate") //The certificate related to the grade
    private CertificateResponse certificateResponse;

    /**
     * Package-private; read only by the wrapper classes in this package.
     */
    String getAverageScore() {
        return averageScore;
    }

    public CertificateResponse getCertificateResponse() {
        return certificateResponse;
    }

    public String getComment() {
        return comment;
    }

    /**
     * -1 stands for "no grade". It matches no scheme value unless the scheme itself has an id of
     * -1.
     */
    int getGradeValueId() {
        return gradeValue != null ? gradeValue.getId() : -1;
    }

    public int getId() {
        return id;
    }

    /**
     * Raw string from the server, passed through unchanged.
     */
    String getSum() {
        return sum;
    }
}

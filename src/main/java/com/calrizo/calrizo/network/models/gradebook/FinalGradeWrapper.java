/*
 * Flattens a FinalGradeResponse into display-ready fields and resolves its grade reference against
 * a list of grading scheme values. All work happens once in the constructor; the getters only
 * return stored values.
 */
package com.calrizo.calrizo.network.models.gradebook;

import java.util.List;

public class FinalGradeWrapper {
    private final String averageGradeScore;
    private final String gradeComment;
    private final int id;
    private String gradeValue;
    private final String sum;
    //Certificate data -----------------
    private final int certId;
    private final String certName;
    //GRADE DATA RELATED TO GRADING SCHEME VALUES--------------------------------------------------
    private String gradeName;

    /**
     * Package-private, so it is built inside this package, as GradesWrapper does with the scheme
     * values it reads.
     */
    FinalGradeWrapper(FinalGradeResponse finalGradeResponse,
                      List<GradingSchemeValuesResponse> gradingSchemeValuesResponses) {

        id = finalGradeResponse.getId();
        gradeComment = finalGradeResponse.getComment();
        averageGradeScore = finalGradeResponse.getAverageScore();
        sum = finalGradeResponse.getSum();
        //Certificate information -----------------------------------------------------------------
        CertificateResponse certificateResponse = finalGradeResponse.getCertificateResponse();
        // Without a certificate the id becomes -1 and the name an empty string, so getters never
        // expose a missing certificate as null.
        certId = certificateResponse != null ? certificateResponse.getId() : -1;
        certName = certificateResponse != null ? certificateResponse.getName() : "";

        //Grade Information related ----------------------------------------------------------------
        for (GradingSchemeValuesResponse schemeValuesResponse : gradingSchemeValuesResponses) {
            // The first scheme value whose id equals the grade id wins; for example grade id 3
            // against values with ids 1, 2, 3 takes the third. When nothing matches, as when the
            // grade is absent and getGradeValueId gives -1, gradeValue and gradeName stay null.
            if (finalGradeResponse.getGradeValueId() == schemeValuesResponse.getId()) {
                gradeValue = schemeValuesResponse.getDisplayValue();
                // gradeName receives the same display value as gradeValue.
                gradeName = schemeValuesResponse.getDisplayValue();
                break;
            }
        }

    }

    public String getAverageGradeScore() {
        return averageGradeScore;
    }

    public int getCertId() {
        return certId;
    }

    public String getCertName() {
        return certName;
    }

    public String getGradeComment() {
        return gradeComment;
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

    public String getSum() {
        return sum;
    }
}

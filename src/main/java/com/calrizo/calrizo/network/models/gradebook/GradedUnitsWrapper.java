/*
 * Turns one partial grade into a display-ready unit, copying its id, comment, unit name, sequence
 * and weight and resolving its grade id to a scheme display value. gradeValue stays null when no
 * scheme value id matches.
 */
package com.calrizo.calrizo.network.models.gradebook;

import java.util.List;

public class GradedUnitsWrapper {
    private final String gradeComment;
    private final String gradeName;
    private final int id;
    private final int sequence;
    private String gradeValue;
    private final int weight;

    GradedUnitsWrapper(PartialGradesResponse partialGradesResponse,
                       List<GradingSchemeValuesResponse> gradingSchemeValuesResponses) {

        id = partialGradesResponse.getId();
        gradeComment = partialGradesResponse.getComment();
        // The name comes from the graded unit itself, not from the grading scheme.
        gradeName = partialGradesResponse.getGradedUnitsName();
        sequence = partialGradesResponse.getGradedUnitsSequence();
        weight = partialGradesResponse.getGradedUnitsWeight();
        for (GradingSchemeValuesResponse schemeValuesResponse : gradingSchemeValuesResponses) {
            // Stops at the first scheme value with a matching id, so duplicate ids resolve to the
            // earliest entry.
            if (partialGradesResponse.getGradeId() == schemeValuesResponse.getId()) {
                gradeValue = schemeValuesResponse.getDisplayValue();
                break;
            }
        }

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

    public int getSequence() {
        return sequence;
    }

    public int getWeight() {
        return weight;
    }
}

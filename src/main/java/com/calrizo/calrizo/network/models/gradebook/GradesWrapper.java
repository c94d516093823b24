/*
 * Assembles a student's grades view from a grading scheme, one final grade and a list of partial
 * grades. The scheme's values list is read once and handed to FinalGradeWrapper and to every
 * GradedUnitsWrapper, so all grade ids resolve against the same scheme.
 */
package com.calrizo.calrizo.network.models.gradebook;

import java.util.ArrayList;
import java.util.List;

public class GradesWrapper {
    private final FinalGradeWrapper finalGradeWrapper;
    private final List<GradedUnitsWrapper> gradedUnitsWrapper;
    private final String rule;

    public GradesWrapper(GradingSchemeWrapperResponse gradingSchemeWrapperResponse,
                         FinalGradeResponse finalGradeResponse,
                         List<PartialGradesResponse> partialGrades) {

        List<GradingSchemeValuesResponse> schemeValuesResponses = gradingSchemeWrapperResponse.getGradingSchemeResponse().getGradingSchemeValuesResponses();
        rule = gradingSchemeWrapperResponse.getRule();
        finalGradeWrapper = new FinalGradeWrapper(finalGradeResponse, schemeValuesResponses);
        gradedUnitsWrapper = new ArrayList<>();
        // Keeps the order of partialGrades; an empty input gives an empty, non-null list.
        for (PartialGradesResponse partialGradesResponse : partialGrades) {
            gradedUnitsWrapper.add(new GradedUnitsWrapper(partialGradesResponse,
                    schemeValuesResponses));
        }
    }

    public FinalGradeWrapper getFinalGradeWrapper() {
        return finalGradeWrapper;
    }

    public List<GradedUnitsWrapper> getGradedUnitsWrapper() {
        return gradedUnitsWrapper;
    }

    public String getRule() {
        return rule;
    }
}

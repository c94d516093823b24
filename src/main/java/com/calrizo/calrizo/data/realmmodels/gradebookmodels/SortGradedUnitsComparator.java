/*
 * Sorts GradeUnitModelDb lists; equal sequences compare as 0, so a stable sort keeps their order.
 */
package com.calrizo.calrizo.data.realmmodels.gradebookmodels;

import java.util.Comparator;

/**
 * Orders graded units by their sequence number, lowest first.
 */
public class SortGradedUnitsComparator implements Comparator<GradeUnitModelDb> {
    @Override
    public int compare(GradeUnitModelDb o1, GradeUnitModelDb o2) {
        // Integer.compare avoids the overflow a subtraction could give, e.g. Integer.MIN_VALUE
        // against 1.
        return Integer.compare(o1.getSequence(), o2.getSequence());
    }
}

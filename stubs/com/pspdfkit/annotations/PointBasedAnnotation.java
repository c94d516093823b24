// Stand-in for the PSPDFKit SDK (commercial, not served): base of annotations defined by points.
package com.pspdfkit.annotations;

import android.graphics.PointF;

import androidx.core.util.Pair;

import com.pspdfkit.internal.AnnotationInit;

import java.util.ArrayList;
import java.util.List;

public abstract class PointBasedAnnotation extends Annotation {
    static final int PROPERTY_POINTS = 103;
    static final int PROPERTY_LINE_ENDS = 104;

    PointBasedAnnotation(int pageIndex) {
        super(pageIndex);
    }

    PointBasedAnnotation(AnnotationInit init, boolean attached) {
        super(init, attached);
    }

    List<PointF> getPoints() {
        List<PointF> points = properties.property(PROPERTY_POINTS, List.class);
        return points == null ? new ArrayList<PointF>() : points;
    }

    void setPoints(List<PointF> points) {
        properties.property(PROPERTY_POINTS, new ArrayList<>(points));
    }

    protected Pair<LineEndType, LineEndType> getLineEndTypes() {
        Pair<LineEndType, LineEndType> ends = properties.property(PROPERTY_LINE_ENDS, Pair.class);
        return ends == null ? Pair.create(LineEndType.NONE, LineEndType.NONE) : ends;
    }

    protected void setLineEndTypes(LineEndType startingStyle, LineEndType endingStyle) {
        properties.property(PROPERTY_LINE_ENDS, Pair.create(startingStyle, endingStyle));
    }
}

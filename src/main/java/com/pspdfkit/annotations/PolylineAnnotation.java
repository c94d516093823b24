package com.pspdfkit.annotations;

import android.graphics.PointF;

import androidx.core.util.Pair;

import com.pspdfkit.internal.AnnotationInit;
import com.pspdfkit.internal.NativeAnnotation;
import com.pspdfkit.internal.Preconditions;

import java.util.List;

/**
 * Polyline annotations draw a path through an arbitrary number of points.
 */
public class PolylineAnnotation extends PointBasedAnnotation {

    /**
     * Creates a new polyline annotation instance.
     *
     * @param pageIndex Target page index to add this annotation to.
     * @param points List of points representing path of this annotation.
     */
    public PolylineAnnotation(int pageIndex, List<PointF> points) {
        super(pageIndex);

        // The point list is required and is stored under property 103, the key PolygonAnnotation
        // also uses for its vertices.
        Preconditions.checkNotNull(points, "points");
        properties.property(PROPERTY_POINTS, points);
    }

    /**
     * Sets the list of points of this annotation.
     * Points passed to this method must be in the PDF coordinates system.
     *
     * @param points new list of points to set.
     */
    @Override
    public void setPoints(List<PointF> points) {
        super.setPoints(points);
    }

    /**
     * Gets the list of points of this annotation.
     */
    public List<PointF> getPolylinePoints() {
        // The same list getPoints returns.
        return getPoints();
    }

    @Override
    public AnnotationType getAnnotationType() {
        return AnnotationType.POLYLINE;
    }

    /**
     * Creates new PolylineAnnotation as a copy of the current annotation.
     */
    @Override
    Annotation createCopy() {
        // The copy is built from the native annotation's properties as attached, and
        // prepareForCopy runs before it is returned.
        final PolylineAnnotation polylineAnnotation = new PolylineAnnotation(new AnnotationInit(getNativeAnnotation().getProperties()),
                /* attached = */ true);
        NativeAnnotation nativeAnnotation = polylineAnnotation.getNativeAnnotation();
        nativeAnnotation.prepareForCopy();
        return polylineAnnotation;
    }

    /**
     * Gets the start and end point line ending style of this line where first is starting point style and second is ending point style.
     * @return starting ending style.
     */
    @Override
    public Pair<LineEndType, LineEndType> getLineEndTypes() {
        // Overridden only to make the inherited accessor public. Behaviour is unchanged.
        return super.getLineEndTypes();
    }

    /**
     * Sets the line starting and ending style of this line annotation.
     * @see #getLineEndTypes()
     * @param startingStyle new starting style.
     * @param endingStyle new ending style.
     */
    @Override
    public void setLineEndTypes(LineEndType startingStyle, LineEndType endingStyle) {
        // Overridden only to make the inherited setter public. Behaviour is unchanged.
        super.setLineEndTypes(startingStyle, endingStyle);
    }

    public PolylineAnnotation(AnnotationInit init, boolean attached) {
        super(init, attached);
    }
}

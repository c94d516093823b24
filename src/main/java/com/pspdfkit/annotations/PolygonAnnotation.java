package com.pspdfkit.annotations;

import android.graphics.PointF;

import androidx.core.util.Pair;

import com.pspdfkit.internal.AnnotationInit;
import com.pspdfkit.internal.NativeAnnotation;
import com.pspdfkit.internal.Preconditions;

import java.util.List;

/**
 * Polygon annotations may be used to draw closed polygons of arbitrary number of vertices.
 */
public class PolygonAnnotation extends PointBasedAnnotation {

    /**
     * Creates a new polygon annotation instance.
     *
     * @param pageIndex Target page index to add this annotation to.
     * @param vertices List of points representing vertices of this annotation.
     */
    public PolygonAnnotation(int pageIndex, List<PointF> vertices) {
        super(pageIndex);

        // The vertex list is required and is stored under property 103, the key PolylineAnnotation
        // also uses for its points.
        Preconditions.checkNotNull(vertices, "points");
        properties.property(PROPERTY_POINTS, vertices);
    }

    /**
     * Sets the list of points of this annotation.
     * Points passed to this method must be in the PDF coordinates system.
     *
     * @param vertices new list of points to set.
     */
    @Override
    public void setPoints(List<PointF> vertices) {
        super.setPoints(vertices);
    }

    /**
     * Gets the list of vertices of this annotation.
     */
    public List<PointF> getVertices() {
        // The same list getPoints returns.
        return getPoints();
    }

    @Override
    public AnnotationType getAnnotationType() {
        return AnnotationType.POLYGON;
    }

    /**
     * Creates new PolygonAnnotation as a copy of the current annotation.
     */
    @Override
    Annotation createCopy() {
        // The copy is built from the native annotation's properties as attached, and
        // prepareForCopy runs before it is returned.
        final PolygonAnnotation polygonAnnotation = new PolygonAnnotation(new AnnotationInit(getNativeAnnotation().getProperties()),
                /* attached = */ true);
        NativeAnnotation nativeAnnotation = polygonAnnotation.getNativeAnnotation();
        nativeAnnotation.prepareForCopy();
        return polygonAnnotation;
    }

    @Override
    protected Pair<LineEndType, LineEndType> getLineEndTypes() {
        // Always NONE at both ends, whatever line end types are stored. A closed polygon has no
        // start or end.
        return Pair.create(LineEndType.NONE, LineEndType.NONE);
    }

    public PolygonAnnotation(AnnotationInit init, boolean attached) {
        super(init, attached);
    }
}

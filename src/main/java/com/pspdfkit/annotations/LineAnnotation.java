package com.pspdfkit.annotations;

import android.graphics.PointF;

import androidx.core.util.Pair;

import com.pspdfkit.internal.AnnotationInit;
import com.pspdfkit.internal.NativeAnnotation;
import com.pspdfkit.internal.Preconditions;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * Line annotation defined by a starting and an ending point, given by {@link #getLinePoints()}.
 */
public class LineAnnotation extends PointBasedAnnotation {
    /**
     * Creates a new line annotation instance with given points.
     *
     * @param pageIndex target page index to add this annotation to.
     * @param point1 starting point of this annotation.
     * @param point2 ending point of this annotation.
     */
    public LineAnnotation(int pageIndex, PointF point1, PointF point2) {
        super(pageIndex);

        Preconditions.checkNotNull(point1, "point1");
        Preconditions.checkNotNull(point2, "point2");
        // Both points are required. They are stored as one line of two points under property 100.
        properties.property(100, createLinePoints(point1, point2));
    }

    /**
     * Creates list with given points of line
     * @return list with given points
     */
    static List<List<PointF>> createLinePoints(PointF point1, PointF point2) {

        // Always exactly one line holding the two given points, in the given order.
        final List<List<PointF>> lines = new ArrayList<>(1);
        final List<PointF> points = new ArrayList<>(2);
        points.add(point1);
        points.add(point2);
        lines.add(points);
        return lines;
    }

    /**
     * Gets the start and end point of this line annotation as a pair, where first is the start point
     * and second is the end point of this line annotation. Returns two empty points if the line
     * has fewer than two points.
     */
    public Pair<PointF, PointF> getLinePoints() {

        // If there is no line, or the first line has fewer than two points, both pair members are
        // (0, 0).
        final List<List<PointF>> lines = properties.property(100, ArrayList.class);
        if (lines == null || lines.size() == 0) {
            return new Pair<>(new PointF(), new PointF());
        }
        final List<PointF> firstLine = lines.get(0);
        if (firstLine.size() < 2) {
            return new Pair<>(new PointF(), new PointF());
        }
        // Only the first two points of the first line are used. The returned points are new
        // objects, so editing them does not move the line.
        final PointF point1 = new PointF(firstLine.get(0).x, firstLine.get(0).y);
        final PointF point2 = new PointF(firstLine.get(1).x, firstLine.get(1).y);
        return new Pair<PointF, PointF>(point1, point2);
    }

    /**
     * Sets the starting and ending points of line annotation.
     *
     * @param point1 new starting point.
     * @param point2 new ending point.
     */
    public void setLinePoints(PointF point1, PointF point2) {
        Preconditions.checkNotNull(point1, "point1", "Points may not be null.");
        Preconditions.checkNotNull(point2, "point2", "Points may not be null.");

        // The points are replaced before the native sync, so the sync pushes the new values.
        properties.property(100, createLinePoints(point1, point2));
        // Push the new points to the native annotation if it is attached.
        getNativeAnnotation().synchronizeToNativeObjectIfAttached(true, true);
    }

    @Override
    Annotation createCopy() {
        // The copy is built from the native annotation's properties as attached, then prepared for
        // copying.
        final LineAnnotation copiedLineAnnotation = new LineAnnotation(new AnnotationInit(getNativeAnnotation().getProperties()), true);
        NativeAnnotation nativeAnnotation = copiedLineAnnotation.getNativeAnnotation();
        nativeAnnotation.prepareForCopy();
        return copiedLineAnnotation;
    }

    @Override
    public AnnotationType getAnnotationType() {
        return AnnotationType.LINE;
    }

    @Override
    List<PointF> getPoints() {
        Pair<PointF, PointF> points = getLinePoints();
        // Arrays.asList gives a fixed-size list, so adding or removing points throws.
        return Arrays.asList(points.first, points.second);
    }

    /**
     * Gets the start and end point line ending style of this line where first is starting point style and second is ending point style.
     * @return starting ending style.
     */
    @Override
    public Pair<LineEndType, LineEndType> getLineEndTypes() {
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
        super.setLineEndTypes(startingStyle, endingStyle);
    }

    public LineAnnotation(AnnotationInit init, boolean attached) {
        super(init, attached);
    }
}

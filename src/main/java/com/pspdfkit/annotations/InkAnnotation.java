package com.pspdfkit.annotations;

import android.graphics.Matrix;
import android.graphics.PointF;
import android.graphics.RectF;

import com.pspdfkit.internal.AnnotationInit;
import com.pspdfkit.internal.MatrixUtils;
import com.pspdfkit.internal.NativeAnnotation;
import com.pspdfkit.internal.Preconditions;

import java.util.ArrayList;
import java.util.List;

/**
 * Represents free hand curves and/or straight lines annotation.
 */
public class InkAnnotation extends Annotation {

    /**
     * Creates a new ink annotation instance.
     *
     * @param pageIndex Target page index to add this annotation to.
     */
    public InkAnnotation(int pageIndex) {
        super(pageIndex);
    }

    @Override
    public AnnotationType getAnnotationType() {
        return AnnotationType.INK;
    }

    @Override
    public void onBoundsChanged(RectF oldBounds, RectF newBounds) {
        // With no lines there are no points to move, and the line width is left as it is.
        List<List<PointF>> lines = getLines();
        if (lines.isEmpty()) {
            return;
        }

        List<List<PointF>> newLines = new ArrayList<>(lines.size());
        // A zero old width gives a non-finite ratio. That case falls back to 1.
        float xScale = newBounds.width() / oldBounds.width();
        if (!MatrixUtils.isFinite(xScale)) {
            xScale = 1f;
        }
        float lineWidth;
        // A width saved by an earlier resize is preferred over the stored width, which is clamped
        // to at least 1. Unparsable data falls back to getLineWidth.
        if (isAttached() && getNativeAnnotation().getAdditionalData(ADDITIONAL_DATA_ACTUAL_LINE_WIDTH) != null) {
            try {
                lineWidth = Float.parseFloat(getNativeAnnotation().getAdditionalData(ADDITIONAL_DATA_ACTUAL_LINE_WIDTH));
            } catch (NumberFormatException nfe) {
                lineWidth = getLineWidth();
            }
        } else {
            lineWidth = getLineWidth();
        }

        lineWidth /= 2f;
        // Example: old width 100, new width 50, line width 4 gives a ratio of 0.5, a half width of 2
        // and an xScale of 1.
        xScale *= lineWidth;
        // A single line of one point skips the inset.
        boolean shouldAdjustBoundingBox = lines.size() > 1 || lines.get(0).size() != 1;
        if (shouldAdjustBoundingBox) {
            // Expand the bounds by half of the line width to properly compute matrix.
            oldBounds.inset(xScale, -xScale);
            newBounds.inset(lineWidth, -lineWidth);
        }

        Matrix matrix = MatrixUtils.createMatrix(oldBounds, newBounds);

        // Undo the inset of the bounds once the matrix has been computed.
        if (shouldAdjustBoundingBox) {
            // The insets are reversed because both RectF objects belong to the caller and were
            // changed in place.
            oldBounds.inset(-xScale, xScale);
            newBounds.inset(-lineWidth, lineWidth);
        }

        for (List<PointF> line : lines) {
            List<PointF> newLine = new ArrayList<>(line.size());
            for (PointF point : line) {
                // Each point is transformed as a copy, so the lines passed in are not altered.
                final PointF pointCopy = new PointF(point.x, point.y);
                MatrixUtils.transformPoint(pointCopy, matrix);
                newLine.add(pointCopy);
            }
            newLines.add(newLine);
        }

        setLines(newLines);
        // We also need to update line width.
        float newLineWidth = xScale * 2f;
        // The stored width never drops below 1.
        setLineWidth(Math.max(newLineWidth, 1.0f));

        if (isAttached()) {
            // Keep the unclamped line width so it can be read back on the next resize.
            getNativeAnnotation().setAdditionalData(ADDITIONAL_DATA_ACTUAL_LINE_WIDTH, String.valueOf(newLineWidth), false);
        }
    }

    private static final String ADDITIONAL_DATA_ACTUAL_LINE_WIDTH = "InkAnnotation.ActualLineWidth";

    /**
     * Creates new InkAnnotation as a copy of the current annotation.
     */
    @Override
    Annotation createCopy() {
        // The copy is attached and built from these properties. prepareForCopy must run before it
        // is returned.
        Annotation inkAnnotation = new InkAnnotation(new AnnotationInit(properties), /* attached = true */ true);
        NativeAnnotation nativeAnnotation = inkAnnotation.getNativeAnnotation();
        nativeAnnotation.prepareForCopy();
        return inkAnnotation;
    }

    @Override
    public boolean isMultiPoint() {
        List<List<PointF>> lines = getLines();
        // True only when there is more than one line, or when the single line has more than one
        // point.
        return lines != null && lines.size() > 0 && (lines.size() > 1 || lines.get(0).size() > 1);
    }

    /**
     * Gets the list of lines of this annotation, or an empty list if none are set.
     */
    public List<List<PointF>> getLines() {
        List<List<PointF>> lines = properties.property(100, List.class);
        // The empty list returned when unset is not stored, so adding to it does not change the
        // annotation.
        return lines == null ? new ArrayList<List<PointF>>() : lines;
    }

    /**
     * Sets the list of lines of this annotation.
     * Lines passed to this method must be in the PDF coordinates system.
     *
     * @param inkHandWriting New list of points to set.
     */
    public void setLines(List<List<PointF>> inkHandWriting) {
        Preconditions.checkNotNull(inkHandWriting, "lines", null);
        properties.property(100, inkHandWriting);
    }

    /**
     * Gets the line width of this annotation.
     */
    public float getLineWidth() {
        return properties.property(101, 0f);
    }

    /**
     * Sets the line width of this annotation.
     *
     * @param lineWidth The line width to set.
     */
    public void setLineWidth(float lineWidth) {
        // While attached, the width is also saved in additional data, which onBoundsChanged reads
        // first.
        if (isAttached()) {
            getNativeAnnotation().setAdditionalData(ADDITIONAL_DATA_ACTUAL_LINE_WIDTH, String.valueOf(lineWidth), false);
        }
        properties.property(101, Float.valueOf(lineWidth));
    }

    /**
     * Indicates if this lines annotation should be interpreted using the smooth
     * interpolation method.
     */
    public boolean isSmoothing() {
        return properties.property(2000, false);
    }

    public InkAnnotation(AnnotationInit init, boolean attached) {
        super(init, attached);
    }

}

// Stand-in for the PSPDFKit SDK (commercial, not served): matrix helpers for resizing annotations.
package com.pspdfkit.internal;

import android.graphics.Matrix;
import android.graphics.PointF;
import android.graphics.RectF;

public final class MatrixUtils {
    private MatrixUtils() {
    }

    public static boolean isFinite(float value) {
        return !Float.isNaN(value) && !Float.isInfinite(value);
    }

    /** Matrix mapping the rectangle from onto the rectangle to. */
    public static Matrix createMatrix(RectF from, RectF to) {
        Matrix matrix = new Matrix();
        matrix.setRectToRect(from, to, Matrix.ScaleToFit.FILL);
        return matrix;
    }

    public static void transformPoint(PointF point, Matrix matrix) {
        float[] values = {point.x, point.y};
        matrix.mapPoints(values);
        point.set(values[0], values[1]);
    }
}

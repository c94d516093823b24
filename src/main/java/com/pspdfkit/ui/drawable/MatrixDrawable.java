package com.pspdfkit.ui.drawable;

import android.graphics.Matrix;
import android.graphics.drawable.Drawable;

import androidx.annotation.NonNull;

import com.pspdfkit.internal.Preconditions;

/**
 * A drawable that keeps a matrix internally that can be used in implementers.
 */
public abstract class MatrixDrawable extends Drawable {

    /**
     * Internally kept matrix.
     */
    private final Matrix matrix = new Matrix();

    /**
     * Returns the internal instance, not a copy. Subclass changes persist until the next setMatrix
     * overwrites them.
     */
    protected final Matrix getMatrix() {
        return matrix;
    }

    /**
     * Sets up the internal matrix of this drawable.
     *
     * @param matrix the matrix whose values are copied into the internal matrix
     */
    public void setMatrix(@NonNull final Matrix matrix) {
        Preconditions.requireNotNull(matrix, "matrix", null);
        // Copying means later changes to the caller's matrix do not reach this drawable.
        this.matrix.set(matrix);
    }
}

// Stand-in for the PSPDFKit SDK (commercial, not served): stamp annotation, optionally with a bitmap.
package com.pspdfkit.annotations;

import android.graphics.Bitmap;

import com.pspdfkit.internal.AnnotationInit;

public class StampAnnotation extends Annotation {
    private Bitmap bitmap;

    public StampAnnotation(AnnotationInit init, boolean attached) {
        super(init, attached);
    }

    @Override
    public AnnotationType getAnnotationType() {
        return AnnotationType.STAMP;
    }

    public void setBitmap(Bitmap bitmap) {
        this.bitmap = bitmap;
    }

    public boolean hasBitmap() {
        return bitmap != null;
    }
}

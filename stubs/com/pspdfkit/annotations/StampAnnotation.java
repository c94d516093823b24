// Stand-in for the PSPDFKit SDK (commercial, not served): stamp annotation. The stand-in reads no
// stamp images, so a stamp never has a bitmap.
package com.pspdfkit.annotations;

import com.pspdfkit.internal.AnnotationInit;

public class StampAnnotation extends Annotation {
    public StampAnnotation(AnnotationInit init, boolean attached) {
        super(init, attached);
    }

    @Override
    public AnnotationType getAnnotationType() {
        return AnnotationType.STAMP;
    }

    public boolean hasBitmap() {
        return false;
    }
}

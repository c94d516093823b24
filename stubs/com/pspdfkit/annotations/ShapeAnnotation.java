// Stand-in for the PSPDFKit SDK (commercial, not served): base of shape annotations.
package com.pspdfkit.annotations;

import com.pspdfkit.internal.AnnotationInit;

public abstract class ShapeAnnotation extends Annotation {
    ShapeAnnotation(int pageIndex) {
        super(pageIndex);
    }

    ShapeAnnotation(AnnotationInit init, boolean attached) {
        super(init, attached);
    }
}

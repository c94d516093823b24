// Stand-in for the PSPDFKit SDK (commercial, not served): small annotation queries.
package com.pspdfkit.internal;

import com.pspdfkit.annotations.Annotation;
import com.pspdfkit.annotations.AnnotationType;

public final class AnnotationUtils {
    private AnnotationUtils() {
    }

    /** Annotations whose text contents the user edits directly. */
    public static boolean isEditableContent(Annotation annotation) {
        return annotation.getAnnotationType() == AnnotationType.NOTE
                || annotation.getAnnotationType() == AnnotationType.FREETEXT;
    }

    public static int getAnnotationColor(Annotation annotation) {
        return annotation.getColor();
    }
}

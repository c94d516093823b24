// Stand-in for the PSPDFKit SDK (commercial, not served): note (sticky note) annotation.
package com.pspdfkit.annotations;

import com.pspdfkit.internal.AnnotationInit;

public class NoteAnnotation extends Annotation {
    public NoteAnnotation(AnnotationInit init, boolean attached) {
        super(init, attached);
    }

    @Override
    public AnnotationType getAnnotationType() {
        return AnnotationType.NOTE;
    }
}

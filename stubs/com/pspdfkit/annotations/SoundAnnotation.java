// Stand-in for the PSPDFKit SDK (commercial, not served): sound annotation.
package com.pspdfkit.annotations;

import com.pspdfkit.internal.AnnotationInit;

public class SoundAnnotation extends Annotation {
    public SoundAnnotation(AnnotationInit init, boolean attached) {
        super(init, attached);
    }

    @Override
    public AnnotationType getAnnotationType() {
        return AnnotationType.SOUND;
    }
}

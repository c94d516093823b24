// Stand-in for the PSPDFKit SDK (commercial, not served): which properties each annotation type
// supports. The stand-in supports every property for every type.
package com.pspdfkit.annotations.configuration;

import com.pspdfkit.annotations.AnnotationType;

public class AnnotationConfigurationRegistry {
    public boolean isAnnotationPropertySupported(AnnotationType type, AnnotationProperty property) {
        return true;
    }
}

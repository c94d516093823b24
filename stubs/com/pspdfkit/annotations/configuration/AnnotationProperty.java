// Stand-in for the PSPDFKit SDK (commercial, not served): annotation properties the UI can edit.
package com.pspdfkit.annotations.configuration;

public enum AnnotationProperty {
    COLOR,
    THICKNESS,
    ANNOTATION_NOTE
}

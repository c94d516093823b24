// Stand-in for the PSPDFKit SDK (commercial, not served): which annotation types and tools a
// configuration allows.
package com.pspdfkit.internal;

import com.pspdfkit.annotations.AnnotationType;
import com.pspdfkit.configuration.PdfConfiguration;
import com.pspdfkit.ui.modes.controller.AnnotationTool;

public class AnnotationAvailability {
    public boolean isAnnotationTypeAvailable(PdfConfiguration configuration, AnnotationType type) {
        return configuration.isAnnotationEditingEnabled();
    }

    public boolean isAnnotationToolAvailable(PdfConfiguration configuration, AnnotationTool tool) {
        return configuration.isAnnotationEditingEnabled();
    }
}

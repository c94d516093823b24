// Stand-in for the PSPDFKit SDK (commercial, not served): an embedded resource of an annotation,
// known by name only.
package com.pspdfkit.internal;

import com.pspdfkit.annotations.Annotation;

public class AnnotationResource {
    protected final Annotation annotation;
    protected final String resourceName;

    public AnnotationResource(Annotation annotation, String resourceName) {
        this.annotation = annotation;
        this.resourceName = resourceName;
    }

    public String getResourceName() {
        return resourceName;
    }
}

// Stand-in for the PSPDFKit SDK (commercial, not served): base of annotations backed by an
// embedded resource. The stand-in keeps only the resource name.
package com.pspdfkit.annotations;

import com.pspdfkit.internal.AnnotationInit;
import com.pspdfkit.internal.AnnotationResource;

public abstract class ResourceAnnotation extends Annotation {
    ResourceAnnotation(AnnotationInit init, boolean attached, String resourceName) {
        super(init, attached);
        if (resourceName != null) {
            getNativeAnnotation().setAnnotationResource(new AnnotationResource(this, resourceName));
        }
    }
}

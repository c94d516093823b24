// Stand-in for the PSPDFKit SDK (commercial, not served): the embedded file of a file annotation.
// The stand-in does not read embedded files from the PDF, so no file data is available.
package com.pspdfkit.internal;

import com.pspdfkit.annotations.Annotation;
import com.pspdfkit.document.files.FileData;

public class FileResource extends AnnotationResource {
    public FileResource(Annotation annotation, String resourceName) {
        super(annotation, resourceName);
    }

    public FileData getFileData() {
        return null;
    }
}

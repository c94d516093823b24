// Stand-in for the PSPDFKit SDK (commercial, not served): the annotations of one document, kept in
// memory. Adding or removing marks the provider as changed until the document is saved; the
// annotations themselves are not written into the PDF file.
package com.pspdfkit.annotations;

import com.pspdfkit.internal.PdfDocument;

import java.util.ArrayList;
import java.util.List;

public class AnnotationProvider {
    private final PdfDocument document;
    private final List<Annotation> annotations = new ArrayList<>();
    private boolean unsavedChanges;

    public AnnotationProvider(PdfDocument document) {
        this.document = document;
    }

    public synchronized void addAnnotationToPage(Annotation annotation) {
        if (annotation.getPageIndex() < 0 || annotation.getPageIndex() >= document.getPageCount()) {
            throw new IllegalArgumentException("Invalid page index " + annotation.getPageIndex());
        }
        annotation.attach(document, annotation.getPageIndex());
        annotations.add(annotation);
        unsavedChanges = true;
    }

    public synchronized void removeAnnotationFromPage(Annotation annotation) {
        if (annotations.remove(annotation)) {
            annotation.detach();
            unsavedChanges = true;
        }
    }

    public synchronized List<Annotation> getAnnotations(int pageIndex) {
        List<Annotation> result = new ArrayList<>();
        for (Annotation annotation : annotations) {
            if (annotation.getPageIndex() == pageIndex) {
                result.add(annotation);
            }
        }
        return result;
    }

    public synchronized boolean hasUnsavedChanges() {
        return unsavedChanges;
    }

    /** Called once the document has been saved. */
    public synchronized void markSaved() {
        unsavedChanges = false;
    }
}

// Stand-in for the PSPDFKit SDK (commercial, not served): form fields of a document. The stand-in
// does not read AcroForm fields from the PDF, so no widget has a form element.
package com.pspdfkit.forms;

import com.pspdfkit.annotations.WidgetAnnotation;

import io.reactivex.Maybe;

public class FormProvider {
    public FormElement getFormElementForAnnotation(WidgetAnnotation annotation) {
        return null;
    }

    public Maybe<FormElement> getFormElementForAnnotationAsync(WidgetAnnotation annotation) {
        return Maybe.empty();
    }
}

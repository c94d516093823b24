// Stand-in for the PSPDFKit SDK (commercial, not served): a form element (field plus its widget).
package com.pspdfkit.forms;

import com.pspdfkit.annotations.WidgetAnnotation;

public class FormElement {
    private final FormField formField;
    private final WidgetAnnotation annotation;

    public FormElement(FormField formField, WidgetAnnotation annotation) {
        this.formField = formField;
        this.annotation = annotation;
    }

    public FormField getFormField() {
        return formField;
    }

    public WidgetAnnotation getAnnotation() {
        return annotation;
    }
}

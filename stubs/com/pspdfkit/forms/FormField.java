// Stand-in for the PSPDFKit SDK (commercial, not served): a form field.
package com.pspdfkit.forms;

public class FormField {
    private FormElement formElement;

    public FormElement getFormElement() {
        return formElement;
    }

    public void setFormElement(FormElement formElement) {
        this.formElement = formElement;
    }
}

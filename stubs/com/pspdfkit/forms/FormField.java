// Stand-in for the PSPDFKit SDK (commercial, not served): a form field. The stand-in reads no form
// fields, so a field never has an element.
package com.pspdfkit.forms;

public class FormField {
    public FormElement getFormElement() {
        return null;
    }
}

// Stand-in for the PSPDFKit SDK (commercial, not served): a signature form field.
package com.pspdfkit.forms;

public class SignatureFormField extends FormField {
}

// Stand-in for the PSPDFKit SDK (commercial, not served): holder of form element views.
package com.pspdfkit.ui.forms.element;

public interface FormElementContainer {
    /** Something that hosts form element views. */
    interface FormElementHost {
    }
}
